// Stand-in for androidx.viewbinding.ViewBinding (not served by any registry): the binding classes' one-method interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
