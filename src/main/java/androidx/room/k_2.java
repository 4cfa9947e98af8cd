package androidx.room;

import kotlin.Unit;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.obrilix.android.ui.activities.HomeActivity;

import com.obvomex.baselibrary.utils.CommonUtils;

import kotlin.jvm.functions.Function0;

/**
 * Each kind is a fixed no-argument supplier; the instance carries no other state, so identical
 * kinds are interchangeable.
 */
public final class k_2 implements Function0<Unit> {
    // selects which supplier invoke() runs
    public final int c;

    public k_2(int kind) {
        this.c = kind;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.c) {
            case 7:
                // Kind 7 only writes a log line and returns Unit.
                CommonUtils.INSTANCE.showLogs("[IAP Feature] Purchase flow initiated");
                return unit;
            default:
                // The default reads a static field and discards it; the effect is at most loading
                // HomeActivity, and it returns Unit.
                int i = HomeActivity.DEFAULT_TAB;
                return unit;
        }
    }
}
