/*
 * Registers three mappers in its package-private constructor; the merged mapper then answers
 * binding lookups for every layout that any of them knows.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at class load. It merges the app's mapper, which in turn
 * brings in the base-adapters mapper through its collectDependencies, and the sign-in screens' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalbenia.hindinews.DataBinderMapperImpl());
    addMapper(new databinding.ScreensBinderMapper());
    addMapper(new databinding.SsoBinderMapper());
  }
}
