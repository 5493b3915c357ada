// Stand-in for the native cipher library NativeStringParser loads under its hidden name (its real code can't be
// had): AESEncode/AESDecode do AES-256-CBC through the JVM's javax.crypto. The key is the SHA-256 of the system
// property mpapp.key (default below), the same setting the server stand-in reads; the text is Base64(IV + cipher).
#include <jni.h>

#define DEFAULT_KEY "mpapp-stand-in"

static jbyteArray utf8(JNIEnv *env, jstring s) {
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, s, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
}

// A Cipher for AES/CBC/PKCS5Padding set up in the given mode with the given IV (null: a fresh random IV).
static jobject cipher(JNIEnv *env, jint mode, jbyteArray iv) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring setting = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "mpapp.key"), (*env)->NewStringUTF(env, DEFAULT_KEY));
    jclass digestCls = (*env)->FindClass(env, "java/security/MessageDigest");
    jobject digest = (*env)->CallStaticObjectMethod(env, digestCls,
            (*env)->GetStaticMethodID(env, digestCls, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;"),
            (*env)->NewStringUTF(env, "SHA-256"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jobject keyBytes = (*env)->CallObjectMethod(env, digest, (*env)->GetMethodID(env, digestCls, "digest", "([B)[B"), utf8(env, setting));
    jclass keyCls = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    jobject key = (*env)->NewObject(env, keyCls, (*env)->GetMethodID(env, keyCls, "<init>", "([BLjava/lang/String;)V"),
            keyBytes, (*env)->NewStringUTF(env, "AES"));
    jclass cipherCls = (*env)->FindClass(env, "javax/crypto/Cipher");
    jobject c = (*env)->CallStaticObjectMethod(env, cipherCls,
            (*env)->GetStaticMethodID(env, cipherCls, "getInstance", "(Ljava/lang/String;)Ljavax/crypto/Cipher;"),
            (*env)->NewStringUTF(env, "AES/CBC/PKCS5Padding"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    if (iv == NULL) {
        (*env)->CallVoidMethod(env, c, (*env)->GetMethodID(env, cipherCls, "init", "(ILjava/security/Key;)V"), mode, key);
    } else {
        jclass ivCls = (*env)->FindClass(env, "javax/crypto/spec/IvParameterSpec");
        jobject spec = (*env)->NewObject(env, ivCls, (*env)->GetMethodID(env, ivCls, "<init>", "([B)V"), iv);
        (*env)->CallVoidMethod(env, c, (*env)->GetMethodID(env, cipherCls, "init",
                "(ILjava/security/Key;Ljava/security/spec/AlgorithmParameterSpec;)V"), mode, key, spec);
    }
    return (*env)->ExceptionCheck(env) ? NULL : c;
}

static jbyteArray doFinal(JNIEnv *env, jobject c, jbyteArray in) {
    jclass cipherCls = (*env)->FindClass(env, "javax/crypto/Cipher");
    return (jbyteArray) (*env)->CallObjectMethod(env, c, (*env)->GetMethodID(env, cipherCls, "doFinal", "([B)[B"), in);
}

static jobject base64(JNIEnv *env, int decoder) {
    jclass cls = (*env)->FindClass(env, "java/util/Base64");
    return (*env)->CallStaticObjectMethod(env, cls, decoder
            ? (*env)->GetStaticMethodID(env, cls, "getDecoder", "()Ljava/util/Base64$Decoder;")
            : (*env)->GetStaticMethodID(env, cls, "getEncoder", "()Ljava/util/Base64$Encoder;"));
}

JNIEXPORT jstring JNICALL Java_ir_almelix_mpapp_libraries_NativeStringParser_AESEncode(JNIEnv *env, jobject self, jobject retrofit, jobject activity, jstring text) {
    jobject c = cipher(env, 1, NULL);
    if (c == NULL) return NULL;
    jbyteArray body = doFinal(env, c, utf8(env, text));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jbyteArray iv = (jbyteArray) (*env)->CallObjectMethod(env, c, (*env)->GetMethodID(env, (*env)->FindClass(env, "javax/crypto/Cipher"), "getIV", "()[B"));
    jsize ivLen = (*env)->GetArrayLength(env, iv), bodyLen = (*env)->GetArrayLength(env, body);
    jbyteArray all = (*env)->NewByteArray(env, ivLen + bodyLen);
    jbyte *ivBytes = (*env)->GetByteArrayElements(env, iv, NULL);
    jbyte *bodyBytes = (*env)->GetByteArrayElements(env, body, NULL);
    (*env)->SetByteArrayRegion(env, all, 0, ivLen, ivBytes);
    (*env)->SetByteArrayRegion(env, all, ivLen, bodyLen, bodyBytes);
    (*env)->ReleaseByteArrayElements(env, iv, ivBytes, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, body, bodyBytes, JNI_ABORT);
    jobject encoder = base64(env, 0);
    return (jstring) (*env)->CallObjectMethod(env, encoder, (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/Base64$Encoder"),
            "encodeToString", "([B)Ljava/lang/String;"), all);
}

// Empty text stays empty; text that is not this cipher's output throws, so no wrong plain text comes back.
JNIEXPORT jstring JNICALL Java_ir_almelix_mpapp_libraries_NativeStringParser_AESDecode(JNIEnv *env, jobject self, jobject retrofit, jobject activity, jstring text) {
    if ((*env)->GetStringLength(env, text) == 0) return text;
    jobject decoder = base64(env, 1);
    jbyteArray all = (jbyteArray) (*env)->CallObjectMethod(env, decoder, (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/Base64$Decoder"),
            "decode", "(Ljava/lang/String;)[B"), text);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jsize len = (*env)->GetArrayLength(env, all);
    if (len < 32) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "not an encoded value");
        return NULL;
    }
    jbyteArray iv = (*env)->NewByteArray(env, 16), body = (*env)->NewByteArray(env, len - 16);
    jbyte *bytes = (*env)->GetByteArrayElements(env, all, NULL);
    (*env)->SetByteArrayRegion(env, iv, 0, 16, bytes);
    (*env)->SetByteArrayRegion(env, body, 0, len - 16, bytes + 16);
    (*env)->ReleaseByteArrayElements(env, all, bytes, JNI_ABORT);
    jobject c = cipher(env, 2, iv);
    if (c == NULL) return NULL;
    jbyteArray plain = doFinal(env, c, body);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jclass strCls = (*env)->FindClass(env, "java/lang/String");
    return (jstring) (*env)->NewObject(env, strCls, (*env)->GetMethodID(env, strCls, "<init>", "([BLjava/lang/String;)V"),
            plain, (*env)->NewStringUTF(env, "UTF-8"));
}
