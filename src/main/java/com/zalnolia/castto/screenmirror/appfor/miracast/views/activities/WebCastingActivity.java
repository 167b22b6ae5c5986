/*
 * Builds the web-casting screen from the activity_web_casting layout and wires its buttons.
 * createBinding inflates the layout, checks that each required child exists, and returns a binding
 * that holds the close icon and the Google, Instagram, LinkedIn, Yahoo and YouTube rows. If any
 * child is absent it throws instead of returning a partial binding. setListeners then gives each
 * of those six views a WebCastingClickListener, built with this activity and a distinct index from
 * 0 to 5. initView has nothing to set up.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.base.BaseActivity;

import databinding.ActivityWebCastingBinding;

import androidx.viewbinding.ViewBinding;

import listeners.WebCastingClickListener;

public final class WebCastingActivity extends BaseActivity<ActivityWebCastingBinding> {

    public static final int DEFAULT_VALUE = 0;
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached, so the view returned is the layout's own root,
        // which the cast further down expects to be a LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_web_casting, null, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.ivClose;
        // Lookups run as a fixed chain of nested checks, and missingId is reassigned just before
        // each one. When a lookup returns null, control falls out of every level with missingId
        // still naming the view that failed.
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose != null) {
            missingId = R.id.llGoogle;
            LinearLayout llGoogle = ViewBindings.findChildViewById(view, R.id.llGoogle);
            if (llGoogle != null) {
                missingId = R.id.llInstagram;
                LinearLayout llInstagram = ViewBindings.findChildViewById(view, R.id.llInstagram);
                if (llInstagram != null) {
                    missingId = R.id.llLinkedIn;
                    LinearLayout llLinkedIn = ViewBindings.findChildViewById(view, R.id.llLinkedIn);
                    if (llLinkedIn != null) {
                        missingId = R.id.llYahoo;
                        LinearLayout llYahoo = ViewBindings.findChildViewById(view, R.id.llYahoo);
                        if (llYahoo != null) {
                            missingId = R.id.llYoutube;
                            LinearLayout llYoutube = ViewBindings.findChildViewById(view, R.id.llYoutube);
                            if (llYoutube != null) {
                                // A root that is not a LinearLayout fails here with a
                                // ClassCastException rather than with the missing-view message.
                                LinearLayout root = (LinearLayout) view;
                                missingId = R.id.photo;
                                // The photo view must exist for the binding to be created, but it
                                // is only checked and is not passed to the binding.
                                if (ViewBindings.findChildViewById(view, R.id.photo) != null) {
                                    return new ActivityWebCastingBinding(root, ivClose, llGoogle, llInstagram,
                                            llLinkedIn, llYahoo, llYoutube);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ivClose and llGoogle are found but llInstagram is not, missingId is
        // R.id.llInstagram and the message ends with that id's full resource name in
        // package:id/entry form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void setListeners() {
        // The indexes do not follow the layout order: Yahoo gets 3 and LinkedIn gets 5. Any index
        // change must stay in step with how WebCastingClickListener reads it. Every call goes
        // through getBinding(), so this relies on the binding already existing.
        getBinding().ivClose.setOnClickListener(new WebCastingClickListener(this, 0));

        getBinding().llGoogle.setOnClickListener(new WebCastingClickListener(this, 1));

        getBinding().llInstagram.setOnClickListener(new WebCastingClickListener(this, 2));

        getBinding().llYahoo.setOnClickListener(new WebCastingClickListener(this, 3));

        getBinding().llYoutube.setOnClickListener(new WebCastingClickListener(this, 4));

        getBinding().llLinkedIn.setOnClickListener(new WebCastingClickListener(this, 5));

    }

}
