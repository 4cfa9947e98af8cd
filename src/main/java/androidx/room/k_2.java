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
public final class k_2 implements Function0 {
    // selects which supplier invoke() runs
    public final int c;

    public k_2(int kind) {
        this.c = kind;
    }

    @Override
    public final Object invoke() {
        q unit = q.a;
        switch (this.c) {
            case 0:
                return TriggerBasedInvalidationTracker.e();
            case 1:
                return TriggerBasedInvalidationTracker.b();
            case 2:
                return TriggerBasedInvalidationTracker.a();
            case 3:
                return TriggerBasedInvalidationTracker.f();
            case 4:
                return TriggerBasedInvalidationTracker.d();
            case 5:
                return FrameworkSQLiteDatabase.m();
            case 6:
                return FrameworkSQLiteDatabase.a();
            case 7:
                // Kind 7 only writes a log line and returns q.a.
                CommonUtils.INSTANCE.showLogs("[IAP Feature] Purchase flow initiated");
                return unit;
            default:
                // The default reads a static field and discards it; the effect is at most loading
                // HomeActivity, and it returns q.a.
                int i = HomeActivity.DEFAULT_TAB;
                return unit;
        }
    }
}
