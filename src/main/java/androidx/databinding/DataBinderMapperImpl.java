/*
 * Maps data binding layouts to their binding classes both ways: getDataBinder builds the binding
 * for an inflated view from its layout id, and getLayoutId turns a root tag back into that id.
 * Only the five listed layouts are handled; any other id yields null and any other tag yields 0.
 */
package androidx.databinding;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;
import com.zalnolia.castto.screenmirror.appfor.miracast.databinding.FragmentHomeBinding;
import com.zalnolia.castto.screenmirror.appfor.miracast.databinding.FragmentSettingBinding;
import com.zalnolia.castto.screenmirror.appfor.miracast.databinding.ShareDialogBinding;

import bindings.ConnectedDialogBinding;
import bindings.WhiteBoardExitDialogBinding;

/**
 * The app's data binding mapper, as the data binding compiler would have made it (DataBindingUtil
 * loads it by this name): the binding of each data binding layout, and the layout of each root tag.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.di_connected:
                return new ConnectedDialogBinding(bindingComponent, view);
            case R.layout.dialog_white_board_exit:
                return new WhiteBoardExitDialogBinding(bindingComponent, view);
            case R.layout.fragment_home:
                // The three bindings from the app's databinding package take only the view, so the
                // component is not passed on.
                return new FragmentHomeBinding(view);
            case R.layout.fragment_setting:
                return new FragmentSettingBinding(view);
            case R.layout.share_dialog:
                return new ShareDialogBinding(view);
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A tag must match exactly, e.g. "layout/fragment_home_0" gives R.layout.fragment_home,
        // while the same name with any other suffix gives 0.
        switch (tag) {
            case "layout/di_connected_0":
                return R.layout.di_connected;
            case "layout/dialog_white_board_exit_0":
                return R.layout.dialog_white_board_exit;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_setting_0":
                return R.layout.fragment_setting;
            case "layout/share_dialog_0":
                return R.layout.share_dialog;
            default:
                return 0;
        }
    }
}
