/*
 * Forwards each ContentProvider operation to a class loaded by name from a stored class loader,
 * and returns null or 0 while the remote side is not ready. onCreate keeps the application class
 * loader in openclassloader.mainClassloader. Each operation then runs InnerCreate, which performs
 * the one-time initRemote under the class lock after the remote readiness check first succeeds,
 * and records that in a static flag. The operation then asks isInitialized again and hands its
 * arguments to the matching callRemote overload. That overload builds a fresh remote instance,
 * binds it to the context and calls the method with the same parameter types. Reflection failures
 * are printed and turned into the default result.
 */
package com.umeng.commsdk.srtx.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidMultiProvider extends ContentProvider {

    /**
     * Static, so it is shared by every instance and holds until the process ends; it is read and
     * written only inside InnerCreate's class lock.
     */
    private static boolean OnCreateFlag = false;//set once the remote provider is initialized

    public AndroidMultiProvider() {

    }

    /**
     * Returns the static loader that onCreate fills; it stays null until some instance's onCreate
     * has run, and every reflective lookup below goes through it.
     */
    private ClassLoader getclassloader(){
        return openclassloader.mainClassloader;
    }

    /**
     * Runs the remote one-time setup lazily, on the first operation that finds the remote side
     * initialized. Once the static flag is true, later calls return at once without asking
     * isInitialized again. The flag is shared by every instance in the process, so calls take the
     * class lock and the setup runs once.
     */
    private boolean InnerCreate(){
        synchronized (AndroidMultiProvider.class) {
            if(OnCreateFlag){
                return OnCreateFlag;
            }

            // While the remote side is not ready the flag stays false, so the next operation tries
            // the setup again.
            if(!isInitialized()){
                return false;
            }else{
                // initRemote returns true whenever a class loader is set, because its caught
                // exceptions fall through to its final return, so the flag becomes true even when
                // the setup call threw.
                OnCreateFlag = initRemote(getContext());
            }

            return OnCreateFlag;
        }
    }

    /**
     * Keeps the application class loader when none is set yet.
     */
    @Override
    public boolean onCreate() {
        // A loader that is already set is kept, so only the first instance to start stores one.
        if(openclassloader.mainClassloader==null){
            openclassloader.mainClassloader = getContext().getApplicationContext().getClassLoader();
        }
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        // InnerCreate stays false until the readiness check first succeeds; until then each
        // operation gives its empty result without touching the remote class.
        if(!InnerCreate()){
            return null;
        }

        // The readiness check is asked again on every call, even after setup, so a remote side
        // that reports not ready also yields null here.
        if(!isInitialized()){
            return null;
        }

        // The five-argument overload targets the remote method a with the same parameter types as
        // query.
        return callRemote(uri,projection,selection,selectionArgs,sortOrder);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {

        if(!InnerCreate()){
            return null;
        }

        if(!isInitialized()){
            return null;
        }

        // Null comes back both when the remote side is not ready and when the reflective call
        // fails.
        return callRemote(uri);
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {

        if(!InnerCreate()){
            return null;
        }

        if(!isInitialized()){
            return null;
        }

        return callRemote(uri,contentValues);
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {

        if(!InnerCreate()){
            // Zero rows is the answer both for a provider that is not ready and, through
            // callRemote, for any caught reflective failure.
            return 0;
        }

        if(!isInitialized()){
            return 0;
        }

        return callRemote(uri,selection,selectionArgs);
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {

        if(!InnerCreate()){
            return 0;
        }

        if(!isInitialized()){
            return 0;
        }

        return callRemote(uri,contentValues,selection,selectionArgs);
    }

//######################################################################################
    private String callRemote(@NonNull Uri uri) {

        // Starts null so that any caught failure below returns null.
        String ret = null;

        try {
            // Each call repeats the whole chain: load the class by name, create it, call b with
            // the context, and call a on what b returns. Nothing is cached, so remote state cannot
            // live in these throwaway instances.
            Class<?> providerClass = getclassloader().loadClass("com.bytedance.sdk.openadsdk.multipro.f");
            Constructor<?> constructor = providerClass.getDeclaredConstructor();

            // getDeclaredConstructor also finds a non-public constructor, which newInstance can
            // only use after it is made accessible.
            constructor.setAccessible(true);
            Object provider = constructor.newInstance();
            Method forContext = provider.getClass().getMethod("b",Context.class);
            // The next lookup uses the object b returns, not the one just constructed; a null from
            // b would make getClass throw NullPointerException, which no handler here catches.
            provider = forContext.invoke(provider,getContext());
            // getMethod sees only public methods, including inherited ones, and picks the overload
            // by exact parameter types, here a single Uri.
            Method operation = provider.getClass().getMethod("a", Uri.class);
            // A result of another type throws ClassCastException, which is not among the caught
            // exceptions.
            ret = (String) operation.invoke(provider,uri);
        } catch (InstantiationException e) {
            // Each checked reflection failure is only printed, and ret stays null.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    //######################################################################################

    private Uri callRemote(@NonNull Uri uri, @Nullable ContentValues contentValues) {

        Uri ret = null;

        try {
            Class<?> providerClass = getclassloader().loadClass("com.bytedance.sdk.openadsdk.multipro.f");
            Constructor<?> constructor = providerClass.getDeclaredConstructor();

            constructor.setAccessible(true);
            Object provider = constructor.newInstance();
            Method forContext = provider.getClass().getMethod("b",Context.class);
            provider = forContext.invoke(provider,getContext());
            // Picks the overload of a that takes Uri and ContentValues, matching insert.
            Method operation = provider.getClass().getMethod("a", Uri.class,ContentValues.class);
            ret = (Uri) operation.invoke(provider,uri,contentValues);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    // delete##################################################################

    private int callRemote(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {

        int ret = 0;

        try {
            Class<?> providerClass = getclassloader().loadClass("com.bytedance.sdk.openadsdk.multipro.f");
            Constructor<?> constructor = providerClass.getDeclaredConstructor();

            constructor.setAccessible(true);
            Object provider = constructor.newInstance();
            Method forContext = provider.getClass().getMethod("b",Context.class);
            provider = forContext.invoke(provider,getContext());
            // Matches delete's parameters: Uri, String, String array.
            Method operation = provider.getClass().getMethod("a", Uri.class,String.class,String[].class);
            // The boxed Integer is unboxed on assignment, so a null result from the remote call
            // throws NullPointerException here instead of giving 0.
            ret = (Integer) operation.invoke(provider,uri,selection,selectionArgs);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }
// update########################################################################################
    private int callRemote(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs){
        int ret = 0;

        try {
            Class<?> providerClass = getclassloader().loadClass("com.bytedance.sdk.openadsdk.multipro.f");
            Constructor<?> constructor = providerClass.getDeclaredConstructor();

            constructor.setAccessible(true);
            Object provider = constructor.newInstance();
            Method forContext = provider.getClass().getMethod("b",Context.class);
            provider = forContext.invoke(provider,getContext());
            // The four-parameter overload matches update's parameter types in order.
            Method operation = provider.getClass().getMethod("a", Uri.class,ContentValues.class,String.class,String[].class);
            ret = (Integer) operation.invoke(provider,uri,contentValues,selection,selectionArgs);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

// query###################################################################################
    private Cursor callRemote(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        Cursor ret = null;

        try {
            Class<?> providerClass = getclassloader().loadClass("com.bytedance.sdk.openadsdk.multipro.f");
            Constructor<?> constructor = providerClass.getDeclaredConstructor();

            constructor.setAccessible(true);
            Object provider = constructor.newInstance();
            Method forContext = provider.getClass().getMethod("b",Context.class);
            provider = forContext.invoke(provider,getContext());
            // Matches query's five parameters in order; types in another order would find no
            // method, end in NoSuchMethodException and leave null.
            Method operation = provider.getClass().getMethod("a", Uri.class,String[].class,String.class,String[].class,String.class);
            ret = (Cursor) operation.invoke(provider,uri,projection,selection,selectionArgs,sortOrder);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

//##########################################################################################
    private boolean isInitialized() {
        // Starts false so that any caught failure reports the remote side as not ready.
        boolean initialized = false;

        try {
            Class<?> stateClass = getclassloader().loadClass("com.bytedance.sdk.openadsdk.core.i.j");
            // Unlike the callRemote paths, this uses getConstructor, which finds only a public
            // no-argument constructor, and does not call setAccessible.
            Constructor<?> stateConstructor = stateClass.getConstructor();
            Object state = stateConstructor.newInstance();
            Method isReady = state.getClass().getMethod("a");
            // The unboxing cast needs the remote a to return a Boolean; a null return would throw
            // NullPointerException.
            initialized = (Boolean)isReady.invoke(state);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return initialized;
    }

    private boolean initRemote(Context context){
        // Without a stored loader the setup is skipped and reported as failed, so InnerCreate
        // leaves its flag false and tries again on a later call.
        if(getclassloader()==null){
            return false;
        }
        //执行一次：
        try {
            Class<?> providerClass = getclassloader().loadClass("com.bytedance.sdk.openadsdk.multipro.f");
            Constructor<?> constructor = providerClass.getDeclaredConstructor();

            constructor.setAccessible(true);
            Object provider = constructor.newInstance();
            Method forContext = provider.getClass().getMethod("b",Context.class);
            // Uses the context InnerCreate passes, which is getContext() of the calling instance.
            provider = forContext.invoke(provider,context);
            Method operation = provider.getClass().getMethod("a", Context.class);
            // The value returned by a(Context) is ignored, and reaching this line or not does not
            // change the result below.
            operation.invoke(provider,context);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Concatenates the parts in order with no separator, so {"ab","cd"} gives "abcd"; a null
     * element is appended as the text null.
     */
    private String arrtostr(String[] parts){
        StringBuffer buffer = new StringBuffer();
        for(String s:parts){
            buffer.append(s);
        }
        return buffer.toString();
    }
}
