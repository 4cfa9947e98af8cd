package app.obrilix.android.premium

import app.premium.CachedRecord

import com.google.gson.reflect.TypeToken

/**
 * Anonymous subclass captures the generic List<CachedRecord> at runtime so Gson can deserialize a
 * typed list despite erasure.
 */
class CachedRecordListType : TypeToken<List<CachedRecord>>()
