package androidx.databinding;

/** DataBindingUtil loads this class by name; it merges the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selleria.ratutor.DataBinderMapperImpl());
    }
}
