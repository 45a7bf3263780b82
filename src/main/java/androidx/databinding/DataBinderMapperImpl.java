package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at class load. It merges the app's mapper, which in turn
 * brings in the base-adapters mapper through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalbenia.hindinews.DataBinderMapperImpl());
    addMapper(new databinding.ScreensBinderMapper());
  }
}
