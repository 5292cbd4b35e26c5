package androidx.databinding;

/**
 * The app's binder mapper, which DataBindingUtil instantiates. The classes module's mapper brings in
 * the common, core and base-adapters mappers through collectDependencies(); the ringtones feature's
 * mapper is found by its package name when a ringtones layout is first bound.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.landetor.classes.DataBinderMapperImpl());
    addMapper("com.landetor.ringtones");
  }
}
