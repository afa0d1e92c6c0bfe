/*
 * The app's own native library (libnative-lib), built for this machine by the build (gcc, JNI).
 * MyApplication.key5() + key6() + key7() make the ads-config address; each key returns a setting
 * of the run or test environment (PROMOCODE_KEY5/6/7), which points at the stand-in server.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL Java_com_telvolin_promocode_MyApplication_key5(JNIEnv *env, jclass cls) {
    return setting(env, "PROMOCODE_KEY5");
}

JNIEXPORT jstring JNICALL Java_com_telvolin_promocode_MyApplication_key6(JNIEnv *env, jclass cls) {
    return setting(env, "PROMOCODE_KEY6");
}

JNIEXPORT jstring JNICALL Java_com_telvolin_promocode_MyApplication_key7(JNIEnv *env, jclass cls) {
    return setting(env, "PROMOCODE_KEY7");
}
