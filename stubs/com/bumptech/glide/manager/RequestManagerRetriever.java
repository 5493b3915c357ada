// Stand-in for Glide's RequestManagerRetriever: c(context) gives the request manager of that context, one
// per context, made through the app's generated request manager where the app has one.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.lang.reflect.Constructor;
import java.util.WeakHashMap;

public final class RequestManagerRetriever {
    // the generated API's request manager, found by name as Glide finds its generated module
    static final String GENERATED = "ir.almelix.mpapp.libraries.AppRequestManager";

    public final Glide glide;
    private final WeakHashMap<Context, RequestManager> managers = new WeakHashMap<>();

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public synchronized RequestManager c(Context context) {
        RequestManager manager = managers.get(context);
        if (manager == null) {
            Lifecycle lifecycle = new Lifecycle() {
            };
            RequestManagerTreeNode node = new RequestManagerTreeNode() {
            };
            try {
                Constructor<?> ctor = Class.forName(GENERATED).getConstructor(Glide.class, Lifecycle.class, RequestManagerTreeNode.class, Context.class);
                manager = (RequestManager) ctor.newInstance(glide, lifecycle, node, context);
            } catch (ReflectiveOperationException e) {
                manager = new RequestManager(glide, lifecycle, node, context);
            }
            managers.put(context, manager);
        }
        return manager;
    }
}
