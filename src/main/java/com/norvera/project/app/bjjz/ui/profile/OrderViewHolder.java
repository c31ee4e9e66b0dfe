/*
 * Renders one order row that can be rated. It shows a stage icon chosen from the order's stage
 * type, the designer's name, avatar, price range and certification badge, and the order date.
 * Views are found once in the constructor, and every bind rewrites each displayed value, so
 * recycled rows carry nothing over. The rate button is left untouched by bind and is reached
 * through its getter.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.ResourceIds.ViewIds;
import com.norvera.project.app.bjjz.model.DrawingType;
import com.norvera.project.app.bjjz.model.EvaluateOrder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private final SimpleDraweeView designerAvatarView;
    private final ImageView stageImageView;
    private final TextView designerNameView;
    private final TextView priceView;
    private final ImageView designerCertView;
    private final TextView dateView;
    private final Button rateButton;

    public OrderViewHolder(View view) {
        super(view);
        rootView = view;
        designerAvatarView = (SimpleDraweeView) rootView.findViewById(ViewIds.designerAvatar);
        stageImageView = (ImageView) rootView.findViewById(ViewIds.stageImageView);
        designerNameView = (TextView) rootView.findViewById(ViewIds.designerNameTextView);
        priceView = (TextView) rootView.findViewById(ViewIds.priceTextView);
        designerCertView = (ImageView) rootView.findViewById(ViewIds.designerCertImageView);
        dateView = (TextView) rootView.findViewById(ViewIds.dateTextView);
        rateButton = (Button) rootView.findViewById(ViewIds.rateButton);
    }

    public final void bind(EvaluateOrder order){
        // Reset to VISIBLE first because the final branch hides the icon; otherwise a row recycled
        // from an unmatched stage would stay hidden.
        stageImageView.setVisibility(View.VISIBLE);
        // Intrinsics.areEqual handles null, so a null stage type reaches the hidden case.
        // LIANGFANG and DEPOSIT both show the measure icon; for example, a stage type equal to
        // ELEVATION's value misses the first two tests and shows the elevation icon.
        if (Intrinsics.areEqual(order.getStageType(), DrawingType.LIANGFANG.getValue()) || Intrinsics.areEqual(order.getStageType(), DrawingType.DEPOSIT.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_measure);
        } else if (Intrinsics.areEqual(order.getStageType(), DrawingType.PLANEGRAPH.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_plan);
        } else if (Intrinsics.areEqual(order.getStageType(), DrawingType.ELEVATION.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_elevation);
        } else if (Intrinsics.areEqual(order.getStageType(), DrawingType.DESIGNSKETCH.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_rendering);
        } else if (Intrinsics.areEqual(order.getStageType(), DrawingType.WORKINGSRAWING.getValue())) {
            stageImageView.setImageResource(R.drawable.ic_order_stage_final);
        } else
            stageImageView.setVisibility(View.INVISIBLE);


        // Requires a non-null getDetail, whose fields fill the name, avatar, price and badge.
        designerNameView.setText(order.getDetail().getName());
        // The avatar address is the fixed media host prefix followed by the head value as given.
        String uri = "http://media.example/" + order.getDetail().getHead();
        designerAvatarView.setImageURI(uri);
        priceView.setText(order.getDetail().getMoneyRange());
        // INVISIBLE rather than GONE keeps the badge's space reserved in the row.
        designerCertView.setVisibility(order.getDetail().getAuthentication() ? View.VISIBLE : View.INVISIBLE);

        // A new formatter on each bind uses the device's default locale and time zone, so the
        // shown day follows the device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Date expects milliseconds since the epoch, so the timestamp must be in milliseconds for
        // the day to be right.
        dateView.setText(sdf.format(new Date(order.getTimestamp())));
    }

    /**
     * Returns the button found in the constructor; bind never changes it.
     */
    public final Button getRateButton(){
        return rateButton;
    }
}
