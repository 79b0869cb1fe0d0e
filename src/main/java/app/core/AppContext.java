package app.core;

import android.content.Context;

public final class AppContext {

    // The application context, or the given context when it has none.
    public static Context of(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
