// Stand-in for the mapper the data binding compiler generates into every app, which DataBindingUtil
// loads: it hands layout ids to the app's own mapper, app.obrilix.android.DataBinderMapperImpl.
// That mapper is added by package (MergedDataBinderMapper appends .DataBinderMapperImpl, loads it on a first miss), so this
// file compiles while the app's mapper still waits for its binding classes.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("app.obrilix.android");
  }
}
