/*
 * Gives typed access to four views of the activity_main layout and to its ConstraintLayout root.
 * Both inflate methods build the tree from R.layout.activity_main and pass it to bind. bind looks
 * up each required child and throws if one is absent; otherwise it stores them all in final fields
 * of a new instance. getRoot hands that root back for display.
 */
package com.zenbebex.bestislamquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbebex.bestislamquiz.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each view field is assigned once by the constructor and is never null, because bind throws
     * before constructing when any lookup fails.
     */
    @NonNull
    public final MaterialButton closeBtn;

    @NonNull
    public final TextView earnedAmountTitle;

    @NonNull
    public final TextView loseTitle;

    @NonNull
    public final ConstraintLayout winLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton closeBtn, @NonNull TextView earnedAmountTitle,
            @NonNull TextView loseTitle, @NonNull ConstraintLayout winLayout) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.earnedAmountTitle = earnedAmountTitle;
        this.loseTitle = loseTitle;
        this.winLayout = winLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, while a
        // non-null parent still supplies layout params; the view is added by hand below when
        // asked.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.close_btn;
            MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.earned_amount_title;
            TextView earnedAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (earnedAmountTitle == null) {
                break missingId;
            }

            id = R.id.lose_title;
            TextView loseTitle = ViewBindings.findChildViewById(rootView, id);
            if (loseTitle == null) {
                break missingId;
            }

            id = R.id.win_layout;
            ConstraintLayout winLayout = ViewBindings.findChildViewById(rootView, id);
            if (winLayout == null) {
                break missingId;
            }

            // The cast holds only if rootView is the ConstraintLayout root of activity_main;
            // binding a view of another type throws ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, closeBtn,
                    earnedAmountTitle, loseTitle, winLayout);
        }
        // Gives a readable name for the error, such as
        // com.zenbebex.bestislamquiz:id/lose_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
