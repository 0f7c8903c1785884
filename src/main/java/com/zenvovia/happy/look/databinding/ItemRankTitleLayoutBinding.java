/*
 * Holds the rank-title item's title text and indicator view, looked up by id once when the binding
 * is built, so the caller sets text and visibility without repeated lookups.
 */
package com.zenvovia.happy.look.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zenvovia.happy.look.R;

import unnamed.DataBindingBase;

/** Binding of item_rank_title_layout: a ranking's title and the underline of the selected one. */
public final class ItemRankTitleLayoutBinding extends DataBindingBase {
    public final TextView tvTitle;
    public final View indicator;

    private ItemRankTitleLayoutBinding(View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.tvTitle = require(root, R.id.tv_title);
        this.indicator = require(root, R.id.rank_title_indicator);
        setRootTag(root);
    }

    public static ItemRankTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params; the view is then
        // added by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_rank_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemRankTitleLayoutBinding(root);
    }
}
