/*
 * Builds row holders from rv_cast by looking up the connect button, the IP text and the name text,
 * then wrapping them with the root card in an RvCastBinding that the holder takes. The lookups run
 * in a fixed order, and a failure stops at the first missing child.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalnolia.castto.screenmirror.appfor.miracast.R;

import databinding.RvCastBinding;

import holders.RvCastViewHolder;

public final class RvCast extends RecyclerView.Adapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_cast, parent, false);
        // id follows the view being looked up, so the error message names the first child that is
        // missing; for example, it names tvIp when the button exists but the IP text does not.
        int id = R.id.btnConnect;
        MaterialButton button = ViewBindings.findChildViewById(view, R.id.btnConnect);
        if (button != null) {
            id = R.id.tvIp;
            TextView ipView = ViewBindings.findChildViewById(view, R.id.tvIp);
            if (ipView != null) {
                id = R.id.tvName;
                TextView nameView = ViewBindings.findChildViewById(view, R.id.tvName);
                if (nameView != null) {
                    // The root is cast to MaterialCardView, so the layout's root must be that type
                    // or this line throws ClassCastException.
                    RvCastBinding binding = new RvCastBinding((MaterialCardView) view, button, ipView, nameView);
                    return new RvCastViewHolder(binding);
                }
            }
        }

        // getResourceName gives the full package:type/entry name of the missing id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RvCastViewHolder held = (RvCastViewHolder) holder;
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
