/*
 * Stand-in for the com.mankirat.approck ads and subscription library, which no registry serves:
 * its subscription-offer screen. It lists the plans it was handed (the selected one checked) with a
 * Subscribe button and a Continue button. There is no store, so a subscription never completes and
 * the screen says so; Continue (or Back) runs the callback it was given, which opens the next
 * screen, and closes.
 */
package com.mankirat.approck.lib.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.mankirat.approck.lib.iap.InAppManager;
import com.mankirat.approck.lib.iap.PurchaseModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SubsActivity extends AppCompatActivity {
    /** The plans to offer; read when the screen starts. */
    public static List<PurchaseModel> purchaseModel;
    /** The id of the plan checked at start. */
    public static String selectedSubs;
    /** Runs when the user goes on past the offer. */
    public static Function0<Unit> callback;

    public static void setPurchaseModel(List<PurchaseModel> purchaseModel) {
        SubsActivity.purchaseModel = purchaseModel;
    }

    public static void setSelectedSubs(String selectedSubs) {
        SubsActivity.selectedSubs = selectedSubs;
    }

    public static void setCallback(Function0<Unit> callback) {
        SubsActivity.callback = callback;
    }

    private InAppManager inAppManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<PurchaseModel> plans = purchaseModel != null ? purchaseModel : new ArrayList<>();
        List<String> productIds = new ArrayList<>();
        for (PurchaseModel plan : plans) {
            productIds.add(plan.getProductId());
        }
        inAppManager = new InAppManager(this, productIds);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Go premium");
        title.setTextSize(22);
        root.addView(title);

        RadioGroup planGroup = new RadioGroup(this);
        for (String productId : productIds) {
            RadioButton planButton = new RadioButton(this);
            planButton.setId(android.view.View.generateViewId());
            planButton.setText(productId);
            planButton.setTag(productId);
            planGroup.addView(planButton);
            if (productId.equals(selectedSubs)) {
                planGroup.check(planButton.getId());
            }
        }
        if (productIds.isEmpty()) {
            TextView noPlans = new TextView(this);
            noPlans.setText("No subscription plans are available.");
            root.addView(noPlans);
        }
        root.addView(planGroup);

        Button subscribe = new Button(this);
        subscribe.setText("Subscribe");
        subscribe.setEnabled(!productIds.isEmpty());
        subscribe.setOnClickListener(v -> {
            RadioButton checked = planGroup.findViewById(planGroup.getCheckedRadioButtonId());
            String productId = checked != null ? (String) checked.getTag() : productIds.get(0);
            inAppManager.purchase(this, productId, paid -> {
                if (paid) {
                    goOn();
                } else {
                    Toast.makeText(this, "The subscription did not go through.", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            });
        });
        root.addView(subscribe);

        Button goOn = new Button(this);
        goOn.setText("Continue");
        goOn.setOnClickListener(v -> goOn());
        root.addView(goOn);

        setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goOn();
            }
        });
    }

    private void goOn() {
        Function0<Unit> next = callback;
        if (next != null) {
            next.invoke();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        inAppManager.disconnectConnection();
        super.onDestroy();
    }
}
