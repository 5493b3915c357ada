// Stand-in for the app's native library libJNIEncrypt (its real code can't be had): EngineAK gives the opaque
// engine key the server stand-in also knows; the two tamper/licence checks always answer refused (-1).
#include <jni.h>

// The same value is the server stand-in's ENGINE_KEY.
#define ENGINE_KEY "ak-7c1e5a90d4b3"

JNIEXPORT jstring JNICALL Java_ir_almelix_mpapp_dataproviders_OnlineDAO_EngineAK(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, ENGINE_KEY);
}

JNIEXPORT jint JNICALL Java_ir_almelix_mpapp_activities_PostActivity_GetPositionById(JNIEnv *env, jobject self, jobject retrofit) {
    return -1;
}

JNIEXPORT jint JNICALL Java_ir_almelix_mpapp_fragments_account_LogedInUserFragment_GetUserConfigPos(JNIEnv *env, jobject self, jobject activity) {
    return -1;
}
