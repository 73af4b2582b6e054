package android.databinding;

/**
 * Data-binding glue that the data-binding compiler would generate: DataBindingUtil looks this class
 * up by name and asks it for the app's bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sw.clothingstore.DataBinderMapperImpl());
    }
}
