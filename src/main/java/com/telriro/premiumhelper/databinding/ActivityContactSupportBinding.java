/*
 * Holds typed references to the send button, text field and toolbar of the
 * activity_contact_support layout, plus its root ConstraintLayout. The inflate methods build that
 * layout, optionally attach it to a parent and then call bind, which resolves each child by id. A
 * binding is built only when every required child is found; otherwise bind throws, so all fields
 * of an instance are non-null.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.telriro.premiumhelper.R;

import l2.a_2;

public final class ActivityContactSupportBinding implements a_2 {
    public final AppCompatButton buttonSend;
    public final EditText editText;
    private final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;

    private ActivityContactSupportBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, EditText editText, MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.buttonSend = appCompatButton;
        this.editText = editText;
        this.toolbar = materialToolbar;
    }

    /**
     * Children are checked in the order button_send, edit_text, toolbar, and i always holds the id
     * just tried, so a missing edit_text yields a message with its resource name and toolbar is
     * never looked up.
     */
    public static ActivityContactSupportBinding bind(View view) {
        int i = R.id.button_send;
        AppCompatButton appCompatButton = (AppCompatButton) be.a_2.d(i, view);
        if (appCompatButton != null) {
            i = R.id.edit_text;
            EditText editText = (EditText) be.a_2.d(i, view);
            if (editText != null) {
                i = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) be.a_2.d(i, view);
                if (materialToolbar != null) {
                    return new ActivityContactSupportBinding((ConstraintLayout) view, appCompatButton, editText, materialToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityContactSupportBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityContactSupportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToParent false, so addView below is the only attach;
        // passing z true with a null parent throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_contact_support, viewGroup, false);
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
