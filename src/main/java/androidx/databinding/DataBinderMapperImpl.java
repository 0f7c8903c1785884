package androidx.databinding;

/**
 * The app's data-binding mapper, which the data-binding compiler would generate: DataBindingUtil
 * asks it for the binding of an inflated layout. Each part of the app adds the mapper of its
 * hand-written bindings here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new unnamed.HomeDataBinderMapper());
        addMapper(new unnamed.RewardsDataBinderMapper());
    }
}
