/*
 * Holds typed references to the views of the fragment_logs layout: back and share icons, a log
 * list, a WebView, and two ConstraintLayout children, one of them the toolbar, plus the root
 * ConstraintLayout returned by getRoot. inflate builds the layout, optionally attaches it to a
 * parent and passes it to bind. bind resolves the six children by id in a fixed order and either
 * returns a binding whose fields are all non-null or throws naming the first id it cannot find.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telriro.premiumhelper.R;

import l2.a_2;

public final class FragmentLogsBinding implements a_2 {
    public final ImageView ivBack;
    public final ImageView ivShareLog;
    public final ConstraintLayout logsOpenLayout;
    public final WebView logsWebView;
    private final ConstraintLayout rootView;
    public final RecyclerView rvLogs;
    /**
     * toolbar is a ConstraintLayout here, not a Toolbar widget, so Toolbar methods are not
     * available on it.
     */
    public final ConstraintLayout toolbar;

    private FragmentLogsBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, WebView webView, RecyclerView recyclerView, ConstraintLayout constraintLayout3) {
        this.rootView = constraintLayout;
        this.ivBack = imageView;
        this.ivShareLog = imageView2;
        this.logsOpenLayout = constraintLayout2;
        this.logsWebView = webView;
        this.rvLogs = recyclerView;
        this.toolbar = constraintLayout3;
    }

    /**
     * Order is ivBack, ivShareLog, logsOpenLayout, logsWebView, rvLogs, toolbar; if both
     * logsWebView and rvLogs are missing, the message names logsWebView because checking stops
     * there.
     */
    public static FragmentLogsBinding bind(View view) {
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) be.a_2.d(i, view);
        if (imageView != null) {
            i = R.id.ivShareLog;
            ImageView imageView2 = (ImageView) be.a_2.d(i, view);
            if (imageView2 != null) {
                i = R.id.logsOpenLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) be.a_2.d(i, view);
                if (constraintLayout != null) {
                    i = R.id.logsWebView;
                    WebView webView = (WebView) be.a_2.d(i, view);
                    if (webView != null) {
                        i = R.id.rvLogs;
                        RecyclerView recyclerView = (RecyclerView) be.a_2.d(i, view);
                        if (recyclerView != null) {
                            i = R.id.toolbar;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) be.a_2.d(i, view);
                            if (constraintLayout2 != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found.
                                return new FragmentLogsBinding((ConstraintLayout) view, imageView, imageView2, constraintLayout, webView, recyclerView, constraintLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentLogsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLogsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached so addView is the only attach; z true with a null parent throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.fragment_logs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // l2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
