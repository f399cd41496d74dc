/*
 * native-lib: the native methods of com.DalbeLia.Global, built for the JVM (JNI, plain C).
 *
 * Each getter returns the URL of one request on the panel (the service's server):
 *   <base>/panel/<action>?code=<code>&mac=<mac>&sn=<sn>&model=<model>[&id=<n>]
 * code, mac, sn and model are Global's static String fields (null counts as ""), percent-encoded
 * as UTF-8 (unreserved characters stay). <base> is one setting: the environment variable
 * PANEL_URL read at call time, else PANEL_URL_DEFAULT given at compile time; one trailing '/' is
 * stripped. decode64 decodes standard base64 (EPG titles and descriptions) into a String built
 * from the bytes as UTF-8; null or invalid input gives "".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#ifndef PANEL_URL_DEFAULT
#define PANEL_URL_DEFAULT "http://127.0.0.1:8091"
#endif

/* A growable text buffer; on allocation failure `ok` drops to 0. */
typedef struct { char *p; size_t len, cap; int ok; } Buf;

static void buf_add(Buf *b, const char *s, size_t n) {
    if (!b->ok) return;
    if (b->len + n + 1 > b->cap) {
        size_t cap = (b->len + n + 1) * 2;
        char *p = realloc(b->p, cap);
        if (p == NULL) { b->ok = 0; return; }
        b->p = p; b->cap = cap;
    }
    memcpy(b->p + b->len, s, n);
    b->len += n;
    b->p[b->len] = '\0';
}

static void buf_str(Buf *b, const char *s) { buf_add(b, s, strlen(s)); }

/* Appends the UTF-8 bytes of Global's static String field `name` to b, percent-encoded. */
static void append_field(JNIEnv *env, jclass cls, const char *name, Buf *b) {
    jfieldID fid = (*env)->GetStaticFieldID(env, cls, name, "Ljava/lang/String;");
    if (fid == NULL) { (*env)->ExceptionClear(env); return; }
    jstring s = (jstring) (*env)->GetStaticObjectField(env, cls, fid);
    if (s == NULL) return;
    jclass strCls = (*env)->GetObjectClass(env, s);
    jmethodID getBytes = (*env)->GetMethodID(env, strCls, "getBytes", "(Ljava/lang/String;)[B");
    jstring cs = (*env)->NewStringUTF(env, "UTF-8");
    jbyteArray arr = getBytes && cs ? (jbyteArray) (*env)->CallObjectMethod(env, s, getBytes, cs) : NULL;
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); arr = NULL; }
    if (arr != NULL) {
        static const char hex[] = "0123456789ABCDEF";
        jsize n = (*env)->GetArrayLength(env, arr);
        jbyte *bytes = (*env)->GetByteArrayElements(env, arr, NULL);
        for (jsize i = 0; bytes != NULL && i < n; i++) {
            unsigned char c = (unsigned char) bytes[i];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '.' || c == '_' || c == '~') {
                buf_add(b, (const char *) &c, 1);
            } else {
                char esc[3] = { '%', hex[c >> 4], hex[c & 15] };
                buf_add(b, esc, 3);
            }
        }
        if (bytes != NULL) (*env)->ReleaseByteArrayElements(env, arr, bytes, JNI_ABORT);
        (*env)->DeleteLocalRef(env, arr);
    }
    if (cs) (*env)->DeleteLocalRef(env, cs);
    (*env)->DeleteLocalRef(env, strCls);
    (*env)->DeleteLocalRef(env, s);
}

/* Builds the request URL for `action`; with_id adds &id=<id>. */
static jstring panel_url(JNIEnv *env, jclass cls, const char *action, int with_id, jint id) {
    static const char *const fields[] = { "code", "mac", "sn", "model" };
    Buf b = { NULL, 0, 0, 1 };
    const char *base = getenv("PANEL_URL");
    if (base == NULL || base[0] == '\0') base = PANEL_URL_DEFAULT;
    size_t blen = strlen(base);
    if (blen > 0 && base[blen - 1] == '/') blen--;
    buf_add(&b, base, blen);
    buf_str(&b, "/panel/");
    buf_str(&b, action);
    for (int i = 0; i < 4; i++) {
        buf_str(&b, i == 0 ? "?" : "&");
        buf_str(&b, fields[i]);
        buf_str(&b, "=");
        append_field(env, cls, fields[i], &b);
    }
    if (with_id) {
        char num[24];
        snprintf(num, sizeof num, "&id=%d", (int) id);
        buf_str(&b, num);
    }
    jstring r = b.ok ? (*env)->NewStringUTF(env, b.p) : NULL;
    free(b.p);
    return r;
}

#define GETTER(name, action) \
    JNIEXPORT jstring JNICALL Java_com_DalbeLia_Global_##name(JNIEnv *env, jclass cls) { \
        return panel_url(env, cls, action, 0, 0); }
#define GETTER_ID(name, action) \
    JNIEXPORT jstring JNICALL Java_com_DalbeLia_Global_##name(JNIEnv *env, jclass cls, jint id) { \
        return panel_url(env, cls, action, 1, id); }

GETTER(getLogin, "login")
GETTER(getRestore, "restore")
GETTER(getUpdate, "update")
GETTER(getHomeCategories, "home_categories")
GETTER_ID(getLiveCategoryEpg, "live_epg")
GETTER_ID(getLiveStreams, "live_streams")
GETTER(getLatestLive, "latest_live")
GETTER_ID(getMovieStreams, "movie_streams")
GETTER_ID(getMovieDetails, "movie_info")
GETTER(getLatestMovies, "latest_movies")
GETTER_ID(getSeries, "series")
GETTER_ID(getSubCategories, "sub_categories")
GETTER_ID(getCategories, "categories")
GETTER_ID(getSerieDetails, "series_info")
GETTER(getLatestSeries, "latest_series")

static int b64val(unsigned char c) {
    if (c >= 'A' && c <= 'Z') return c - 'A';
    if (c >= 'a' && c <= 'z') return c - 'a' + 26;
    if (c >= '0' && c <= '9') return c - '0' + 52;
    if (c == '+') return 62;
    if (c == '/') return 63;
    return -1;
}

/* Decodes base64 text into out (at least 3*len/4+3 bytes); returns the byte count, or -1. */
static long b64decode(const char *in, unsigned char *out) {
    unsigned long acc = 0;
    long n = 0;
    int bits = 0, quads = 0, pad = 0;
    for (const unsigned char *p = (const unsigned char *) in; *p; p++) {
        unsigned char c = *p;
        if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f' || c == '\v') continue;
        if (c == '=') { pad++; quads++; continue; }
        int v = b64val(c);
        if (v < 0 || pad > 0) return -1;          /* bad character, or data after padding */
        acc = (acc << 6) | (unsigned long) v;
        bits += 6;
        quads++;
        if (bits >= 8) { bits -= 8; out[n++] = (unsigned char) (acc >> bits); acc &= (1UL << bits) - 1; }
    }
    if (pad > 2 || quads % 4 == 1) return -1;
    if (pad > 0 && quads % 4 != 0) return -1;     /* padding must complete the last quad */
    return n;
}

JNIEXPORT jstring JNICALL Java_com_DalbeLia_Global_decode64(JNIEnv *env, jclass cls, jstring str) {
    (void) cls;
    jstring result = NULL;
    if (str == NULL) return (*env)->NewStringUTF(env, "");
    const char *in = (*env)->GetStringUTFChars(env, str, NULL);
    if (in == NULL) { (*env)->ExceptionClear(env); return (*env)->NewStringUTF(env, ""); }
    unsigned char *buf = malloc(strlen(in) * 3 / 4 + 4);
    long n = buf ? b64decode(in, buf) : -1;
    (*env)->ReleaseStringUTFChars(env, str, in);
    if (n >= 0) {
        jbyteArray arr = (*env)->NewByteArray(env, (jsize) n);
        jclass strCls = (*env)->FindClass(env, "java/lang/String");
        jmethodID ctor = strCls ? (*env)->GetMethodID(env, strCls, "<init>", "([BLjava/lang/String;)V") : NULL;
        jstring cs = (*env)->NewStringUTF(env, "UTF-8");
        if (arr && ctor && cs) {
            (*env)->SetByteArrayRegion(env, arr, 0, (jsize) n, (const jbyte *) buf);
            result = (jstring) (*env)->NewObject(env, strCls, ctor, arr, cs);
        }
        if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); result = NULL; }
        if (arr) (*env)->DeleteLocalRef(env, arr);
        if (cs) (*env)->DeleteLocalRef(env, cs);
        if (strCls) (*env)->DeleteLocalRef(env, strCls);
    }
    free(buf);
    return result != NULL ? result : (*env)->NewStringUTF(env, "");
}
