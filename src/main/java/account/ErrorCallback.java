/*
 * Task callback that turns a numeric result into a message string, then asks the DAO for the app
 * config with that string, routing the reply through a UserCallback that points back here. The
 * fragment and message list come from the constructor and are read on each callback. If the lookup
 * fails, the code calls a method by reflection on a class named by encoded strings, then carries
 * on with an empty string.
 */
package account;

import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.TaskRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ErrorCallback implements TaskRunner.TaskCallback {
    public final LogedInUserFragment fragment;
    public final ArrayList messages;

    public ErrorCallback(LogedInUserFragment fragment, ArrayList messages) {
        this.fragment = fragment;
        this.messages = messages;
    }

    @Override
    public void onSuccess(Object Result) {
        // The result must be an Integer; any other type fails this cast before the try block is
        // reached.
        Integer pos = (Integer) Result;
        String b = "";
        try {
            // An index out of range, a null position or a non-String element all throw here and
            // send control to the catch block, leaving b empty.
            b = (String) this.messages.get(pos);
        } catch (Exception ex) {
            String clsName = AppUtil.decode("aXIuYXBwcm9ja2V0Lm1wYXBwLmxpYnJhcmllcy5FcnJvckhhbmRsZXJFbmRQb2ludA==");
            String methodName = AppUtil.decode("Q2F0Y2hFcnJvcnM=");
            Class<?>[] argTypes = new Class[] {Integer.class};
            // The argument defaults to 1 and becomes the length of the exception message when
            // there is one. A null message throws inside the inner try, so the default is kept.
            int argument = 1;
            try {
                argument = ex.getMessage().length();
            } catch (Exception ex2){
            }
            // 1. Find the class by its binary name
            Class<?> clazz = null;
            try {
                clazz = Class.forName(clsName);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // 2. Get the public no-argument constructor
            Constructor ctor = null;
            try {
                ctor = clazz.getConstructor();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            Object instance = null;
            try {
                instance = ctor.newInstance();
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {

            }

            // 3. Get a reference to the method by its simple name and parameter types
            Method method = null;
            try {
                method = clazz.getMethod(methodName, argTypes);
            } catch (NoSuchMethodException e) {

            }

            // 4. Bind an instance to the method and call it with arguments
            try {
                method.invoke(instance, new Object[]{argument});
            } catch (IllegalAccessException | InvocationTargetException e) {

            }
            // Whatever the reflective steps did, the config request below goes ahead with an empty
            // string.
            b = "";
        }
        // The flag is set before the request so that UserCallback can clear it on either outcome.
        this.fragment.isLoading = true;
        this.fragment.dao.getAppConfig(b, new UserCallback(ErrorCallback.this));
    }

    @Override
    public void onError(String error) {
        if (this.fragment.accountActivity.isDestroyed()) return;
    }
}
