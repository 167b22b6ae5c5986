/*
 * Creates the mapper once, when the class loads, and shares that one instance through a static
 * final field.
 */
package bindingcore;

import androidx.databinding.DataBinderMapperImpl;

/** The app's one data binding mapper, as DataBindingUtil keeps it. */
public final class BindingMapperHolder {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
}
