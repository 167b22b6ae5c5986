package androidx.databinding;

import android.view.View;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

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
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/di_connected_0":
                return R.layout.di_connected;
            case "layout/dialog_white_board_exit_0":
                return R.layout.dialog_white_board_exit;
            default:
                return 0;
        }
    }
}
