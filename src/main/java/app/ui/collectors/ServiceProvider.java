/*
 * Zero-argument function whose kind, fixed at construction, picks one of nineteen ways, kinds 0 to
 * 18, to build or fetch a value from receiver. A default branch repeats kind 2. Branches cover
 * owners returned by other producers, a query run through TwelveDatabase, a new SQLiteOpenHelper,
 * serialization descriptors, a playback client, a render handler on a new thread, iterators and
 * class-loader resource roots. Kind 14, set by the one-argument constructor or passed explicitly,
 * wraps another producer and turns SSLPeerUnverifiedException into an empty list. Any other
 * throwable leaves through rethrowUnchecked with its original type.
 */
package app.ui.collectors;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.HandlerThread;
import android.os.Looper;

import app.media.PlaybackClient;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.raltero.twelve.database.TwelveDatabase;
import org.raltero.twelve.fragments.ProviderSelectorDialogFragment;
import org.raltero.twelve.services.PlaybackService;

// Producer of lazily created values; kind selects which value is produced from receiver.
public final class ServiceProvider extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    /**
     * No range check is made. Values outside 0 to 18 take the default branch, which casts receiver
     * to ServiceProvider and invokes it like kind 2.
     */
    public final int kind;
    public final Object receiver;

    /**
     * Kind comes first and receiver second, the reverse of LiveDataValueGetter's constructor.
     */
    public ServiceProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.receiver = obj;
    }

    /**
     * Sets kind 14. The producer must also be a kotlin.jvm.internal.Lambda, or the cast throws
     * ClassCastException at construction.
     */
    public ServiceProvider(kotlin.jvm.functions.Function0 producer) {
        super(0);
        this.kind = 14;
        this.receiver = (kotlin.jvm.internal.Lambda) producer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            int i = this.kind;
            Object obj = this.receiver;
            switch (i) {
                case 0:
                    return (androidx.lifecycle.g0_2) ((C1.r_2) obj).c();
                case 1:
                    return (ProviderSelectorDialogFragment) obj;
                case 2:
                    // Kind 2 and the default chain to another ServiceProvider. The nested
                    // producer's own kind decides what is built, and only then is the result cast
                    // to g0_2.
                    return (androidx.lifecycle.g0_2) ((ServiceProvider) obj).invoke();
                case 3:
                    return (androidx.lifecycle.g0_2) ((ViewModelOwnerProducer) obj).c();
                case 4: {
                    A4.d_2 statement = (A4.d_2) obj;
                    String query = statement.b();
                    TwelveDatabase twelveDatabase = statement.a;
                    twelveDatabase.a();
                    twelveDatabase.b();
                    // The query string is taken from the statement before a() and b() are called
                    // on its database.
                    return twelveDatabase.j().v().d(query);
                }
                case 5: {
                    P1.h_2 openHelperHolder = (P1.h_2) obj;
                    String name = openHelperHolder.o;
                    // A new holder object with a null field a is created per call and handed to
                    // the helper constructor, together with the holder's n, o and p.
                    P1.d_2 databaseRef = new P1.d_2();
                    databaseRef.a = null;
                    SQLiteOpenHelper helper = new P1.g_2(openHelperHolder.n, openHelperHolder.o, databaseRef,
                            openHelperHolder.p);
                    // Each invoke builds a new helper with write-ahead logging set from the
                    // holder's r flag. A caller that needs a single helper must keep the first
                    // result.
                    helper.setWriteAheadLoggingEnabled(openHelperHolder.r);
                    return helper;
                }
                case 6: {
                    U3.c_2 polymorphicKind = U3.c_2.b;
                    U3.g_2[] typeParameters = new U3.g_2[0];
                    S3.d_2 serializer = (S3.d_2) obj;
                    // The descriptor is named kotlinx.serialization.Polymorphic with no type
                    // parameters. The serializer goes both into the C1.C_2 builder made with 11
                    // and, through its a field, into the result.
                    U3.h_2 descriptor = V1.a_2.f("kotlinx.serialization.Polymorphic", polymorphicKind, typeParameters,
                            new C1.C_2(11, serializer));
                    return new U3.b_2(descriptor, serializer.a);
                }
                case 7:
                    // Only element 0 of the list is read, so an empty list throws
                    // IndexOutOfBoundsException.
                    return ((E3.e_2) ((ArrayList) obj).get(0)).c();
                case 8: {
                    U3.h_2 descriptor = (U3.h_2) obj;
                    return W3.d0_2.e(descriptor, descriptor.j);
                }
                // Kind 9 calls G() for its effect and always returns Unit.
                case 9:
                    ((z1.w_2) obj).G();
                    return kotlin.Unit.INSTANCE;
                case 10: {
                    PlaybackClient client = (PlaybackClient) obj;
                    // The context is fetched twice from the client: once for the result and once
                    // for the ComponentName that targets PlaybackService.
                    Context context = i2.g_2.s(client);
                    Context serviceContext = i2.g_2.s(client);
                    ComponentName serviceName = new ComponentName(serviceContext, PlaybackService.class);
                    return new z1.y1(context, serviceName);
                }
                case 11: {
                    U3.k objectKind = U3.k.e;
                    U3.g_2[] typeParameters = new U3.g_2[0];
                    H4.H_2 serializer = (H4.H_2) obj;
                    // A new kotlin.Unit descriptor with kind U3.k.e and no type parameters is
                    // built on every call.
                    return V1.a_2.f("kotlin.Unit", objectKind, typeParameters, new C1.C_2(13, serializer));
                }
                case 12:
                    return androidx.lifecycle.U_2.g((androidx.lifecycle.g0_2) obj);
                case 13: {
                    // Every invoke starts a separate HandlerThread at priority -8, so repeated
                    // calls start repeated threads. getLooper() blocks until that thread has
                    // prepared its looper, so the handler is built on a live looper.
                    HandlerThread handlerThread = new HandlerThread("Nier Render Thread", -8);
                    handlerThread.start();
                    Looper looper = handlerThread.getLooper();
                    // The handler receives this producer as its first constructor argument.
                    return new app.render.RenderHandler(this, looper);
                }
                case 14: {
                    List result;
                    try {
                        // Lets javac accept the catch below; the wrapped producer may throw it.
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // A result that is not a List throws ClassCastException. That is not
                        // caught by the handler below and leaves through the outer rethrow.
                        result = (List) ((kotlin.jvm.functions.Function0) obj).invoke();
                    } catch (SSLPeerUnverifiedException e) {
                        // Only SSLPeerUnverifiedException is replaced by an empty list; every other
                        // failure reaches the outer rethrow.
                        result = kotlin.collections.CollectionsKt.emptyList();
                    }
                    return result;
                }
                case 15:
                    // Kinds 15 and 16 return an iterator over an object array or an Iterable. A
                    // receiver of the wrong type fails at the cast.
                    return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) obj);
                case 16:
                    return ((Iterable) obj).iterator();
                case 17: {
                    w4.f_2 fileSystem = (w4.f_2) obj;
                    // Kind 17 builds two lists of pairs, each pairing a file system with a root
                    // path, and returns them joined with directory roots first.
                    ArrayList roots = new ArrayList();
                    ClassLoader classLoader = fileSystem.c;
                    // Each URL the class loader returns for the empty resource name is checked.
                    // Only the file protocol becomes a pair of the system file system and the
                    // directory path; any other protocol, such as jar, is skipped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    Iterable directoryUrls = Collections.list(resources);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(directoryUrls, "list(...)");
                    Iterator iterator = directoryUrls.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(next);
                        URL url = (URL) next;
                        kotlin.Pair root = null;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(url.getProtocol(), "file")) {
                            String separator = v4.x_2.o;
                            URI uri = url.toURI();
                            String path = new File(uri).toString();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
                            v4.x_2 directory = n1.a_2.G(path);
                            v4.m_2 systemFileSystem = fileSystem.d;
                            root = new kotlin.Pair(systemFileSystem, directory);
                        }
                        if (root != null) {
                            roots.add(root);
                        }
                    }
                    ArrayList jarRoots = new ArrayList();
                    // Jar roots come from every META-INF/MANIFEST.MF the class loader can see.
                    Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manifests, "getResources(...)");
                    Iterable manifestUrls = Collections.list(manifests);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manifestUrls, "list(...)");
                    for (Object manifestUrl : manifestUrls) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(manifestUrl);
                        String urlString = ((URL) manifestUrl).toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
                        kotlin.Pair jarRoot = null;
                        int separatorIndex;
                        // For example, jar:file:/x/lib.jar!/META-INF/MANIFEST.MF passes the prefix
                        // test, and lastIndexOf finds the last !. substring(4, index) then drops
                        // jar: to leave file:/x/lib.jar, whose File path goes with the system file
                        // system to w4.b_2.d. URLs without a ! are skipped.
                        if (kotlin.text.StringsKt.startsWith(urlString, "jar:file:", false)
                                && (separatorIndex = urlString.lastIndexOf("!")) != -1) {
                            String separator = v4.x_2.o;
                            String substring = urlString.substring(4, separatorIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            URI uri = URI.create(substring);
                            String path = new File(uri).toString();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
                            v4.m_2 systemFileSystem = fileSystem.d;
                            v4.J_2 zipFileSystem = w4.b_2.d(n1.a_2.G(path), systemFileSystem, w4.e_2.p);
                            v4.x_2 zipRoot = w4.f_2.f;
                            jarRoot = new kotlin.Pair(zipFileSystem, zipRoot);
                        }
                        if (jarRoot != null) {
                            jarRoots.add(jarRoot);
                        }
                    }
                    // plus returns a new list holding the directory pairs followed by the jar
                    // pairs.
                    return kotlin.collections.CollectionsKt.plus(roots, jarRoots);
                }
                case 18:
                    return (x4.m_2) obj;
                default:
                    return (androidx.lifecycle.g0_2) ((ServiceProvider) obj).invoke();
            }
        } catch (Throwable thrown) {
            // Failures such as IOException from getResources or URISyntaxException from toURI
            // leave unwrapped, with their original type, although invoke() declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
