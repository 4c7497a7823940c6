// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding 9.5.0, not
// served): the one interface that databinding library 9.5.0's ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
