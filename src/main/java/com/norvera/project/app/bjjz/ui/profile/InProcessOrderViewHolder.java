/*
 * Renders one in-progress order row. The constructor resolves every child view by id once. bind
 * maps the order's stage type to a stage icon, fills in the designer's name, avatar and
 * certification badge plus the price and date, and shows or hides the pay and unsatisfy buttons
 * from the order's flags. The contact, pay and unsatisfy buttons are exposed through getters so
 * that code outside this class can attach click handling.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.ViewIds;
import com.norvera.project.app.bjjz.model.DrawingType;
import com.norvera.project.app.bjjz.model.Order;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Displays order in a RecyclerView.
 */
public final class InProcessOrderViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;

    private final SimpleDraweeView designerAvatar;

    private final ImageView stageImageView;

    private final TextView designerNameTextView;

    private final TextView priceTextView;

    private final ImageView designerCertImageView;

    private final TextView dateTextView;

    private final Button contactButton;

    private final Button payButton;

    private CompositeDisposable disposables = new CompositeDisposable();

    public final Button getContactButton() {
        return contactButton;
    }

    public final Button getPayButton() {
        return payButton;
    }

    public final Button getUnsatisfyButton() {
        return unsatisfyButton;
    }

    private final Button unsatisfyButton;

    public final void bind(Order order) {
        // Visibility is reset to VISIBLE first because a recycled holder may still be INVISIBLE
        // from an earlier order with an unmatched stage.
        stageImageView.setVisibility(View.VISIBLE);
        // The stage type is compared for equality against each DrawingType value in turn, and the
        // first match wins. LIANGFANG and DEPOSIT both get the measure icon.
        if(Intrinsics.areEqual(order.getStageType(), DrawingType.LIANGFANG.getValue())||Intrinsics.areEqual(order.getStageType(), DrawingType.DEPOSIT.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_measure);
        }else if(Intrinsics.areEqual(order.getStageType(), DrawingType.PLANEGRAPH.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_plan);
        }else if(Intrinsics.areEqual(order.getStageType(), DrawingType.ELEVATION.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_elevation);
        }else if(Intrinsics.areEqual(order.getStageType(), DrawingType.DESIGNSKETCH.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_rendering);
        }else if(Intrinsics.areEqual(order.getStageType(), DrawingType.WORKINGSRAWING.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_final);
        }else {
            // Any stage type not listed above hides the icon but keeps its space in the layout.
            stageImageView.setVisibility(View.INVISIBLE);
        }


        designerNameTextView.setText(order.getObj().getName());
        // The avatar address is a fixed host followed by the designer's head path, the same scheme
        // the other designer views use.
        String imageUrl = "http://images.example/" + order.getObj().getHead();
        designerAvatar.setImageURI(imageUrl);
        priceTextView.setText(order.getPrice().toString());
        designerCertImageView.setVisibility(order.getObj().getAuthentication()?View.VISIBLE:View.INVISIBLE);

        // A new formatter is built on every bind. It uses the device's default time zone, so the
        // same timestamp can show as a different day on devices in different zones.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // The timestamp goes straight into Date, so it must be epoch milliseconds. A value in
        // seconds would render a day far in the past.
        dateTextView.setText(formatter.format(new Date(order.getTimestamp())));
        // Both branches set visibility explicitly, so a recycled row never keeps the previous
        // order's button state. GONE removes the pay button's space entirely when getAlipayStatus
        // is true.
        if(order.getAlipayStatus()) {
            payButton.setVisibility(View.GONE);
        }else {
            payButton.setVisibility(View.VISIBLE);
        }
        // The unsatisfy button is shown only when getDispute is true; otherwise it is GONE.
        if(!order.getDispute()) {
            unsatisfyButton.setVisibility(View.GONE);
        }else {
            unsatisfyButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * All views are looked up once per holder, so bind does no view searching while the list
     * scrolls.
     */
    public InProcessOrderViewHolder(View view) {
        super(view);

        rootView = view;

        designerAvatar = (SimpleDraweeView) rootView.findViewById(ViewIds.Id.designerAvatar);
        stageImageView = (ImageView) rootView.findViewById(ViewIds.Id.stageImageView);
        designerNameTextView = (TextView) rootView.findViewById(ViewIds.Id.designerNameTextView);
        priceTextView = (TextView) rootView.findViewById(ViewIds.Id.priceTextView);
        designerCertImageView = (ImageView) rootView.findViewById(ViewIds.Id.designerCertImageView);
        dateTextView = (TextView) rootView.findViewById(ViewIds.Id.dateTextView);
        contactButton = (Button) rootView.findViewById(ViewIds.Id.contactButton);
        payButton = (Button) rootView.findViewById(ViewIds.Id.payButton);
        unsatisfyButton = (Button) rootView.findViewById(ViewIds.Id.unsatisfyButton);

    }

}
