/*
 * Stand-in for the app's native library "native-lib" (its source is not part of this project).
 * A plain stand-in: every native method the app's classes declare returns the same parameter-name
 * list, with opaque positional names p0..p9 in place of the hidden ones.
 */
#include <jni.h>

static jstring MyPrm(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "{\"MyPrm\":[\"p0\",\"p1\",\"p2\",\"p3\",\"p4\",\"p5\",\"p6\",\"p7\",\"p8\",\"p9\"]}");
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_MyApplication_stringFromJNI(JNIEnv *env, jclass clazz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_SplashActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_LoginActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_VerifyLoginActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_VerifyRerefCodeActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_TransferActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_SpinActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_MatchColorActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_MatchColorActivity_FunrewardWiseCreditstringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_FindValueActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_Activities_FindValueActivity_FunrewardWiseCreditstringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}

JNIEXPORT jstring JNICALL
Java_com_lorrora_onlineearn_luckycash_fragments_QueryFragment_stringFromJNI(JNIEnv *env, jobject thiz) {
    return MyPrm(env);
}
