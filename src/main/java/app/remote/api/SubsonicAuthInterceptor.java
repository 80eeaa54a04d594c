/*
 * Adds the authentication and client parameters to each outgoing request URL, then passes the
 * request on down the chain. Method a calls buildQueryParams for every request, so each request
 * gets its own salt and token. The MD5 digest and the salt alphabet are static and shared by all
 * instances. The digest is the only mutable shared state and is used only under a lock.
 */
package app.remote.api;

import A4.B_2;

import app.remote.model.ApiVersion;

import h4.A_2;
import h4.E_2;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// Appends the authentication and client parameters to every request URL
public final class SubsonicAuthInterceptor implements h4.v_2 {

    /**
     * Created once in the static block and shared by every instance, so it is used only inside the
     * synchronized block in buildQueryParams.
     */
    public static final MessageDigest md5Digest;
    public static final List alphanumericChars;
    public final boolean usePlainPassword;
    public final String username;
    public final String password;
    public final ApiVersion version;

    static {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            md5Digest = messageDigest;
            // Holds the 62 salt characters in the order A to Z, a to z, then 0 to 9.
            alphanumericChars = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(new kotlin.ranges.CharRange('A', 'Z'), new kotlin.ranges.CharRange('a', 'z')), new kotlin.ranges.CharRange('0', '9'));
        } catch (Throwable thrown) {
            // Rethrows a checked exception such as NoSuchAlgorithmException unchanged, without
            // declaring it.
            throw rethrowUnchecked(thrown);
        }
    }

    public SubsonicAuthInterceptor(ApiVersion apiVersion, String username, String password, boolean usePlainPassword) {
        // Only version is null-checked; username and password are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiVersion, "version");
        this.version = apiVersion;
        this.username = username;
        this.password = password;
        this.usePlainPassword = usePlainPassword;
    }

    @Override
    public final E_2 a(m4.e_2 chain) {
        A_2 request = chain.e;
        B_2 builder = request.a();
        l3.c_2 queryParams = buildQueryParams();
        h4.t_2 urlBuilder = request.a.f();
        ListIterator listIterator = queryParams.listIterator(0);
        while (true) {
            l3.a_2 itr = (l3.a_2) listIterator;
            if (!itr.hasNext()) {
                break;
            }
            kotlin.Pair param = (kotlin.Pair) itr.next();
            String name = (String) param.getFirst();
            Object rawValue = param.getSecond();
            String value = rawValue.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
            // urlBuilder.g holds names and values in alternating slots and is created on first
            // use. Each name goes in just before its value, and both pass through h4.q_2.c with
            // the same arguments.
            if (urlBuilder.g == null) urlBuilder.g = new ArrayList();
            List list = urlBuilder.g;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
            list.add(h4.q_2.c(name, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", 219));
            List list2 = urlBuilder.g;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
            list2.add(value != null ? h4.q_2.c(value, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", 219) : null);
        }
        // The rebuilt URL is set on the builder, and the request built from it, not the original
        // request, is passed to chain.b.
        builder.o = urlBuilder.a();
        return chain.b(builder.e());
    }

    /**
     * Entries come in the order u, v, c, f, then either t and s, or p alone, so a list has six or
     * five entries.
     */
    public final l3.c_2 buildQueryParams() {
        l3.c_2 params = q4.k.U();
        params.add(new kotlin.Pair("u", this.username));
        String versionName = this.version.d;
        params.add(new kotlin.Pair("v", versionName));
        params.add(new kotlin.Pair("c", "Twelve"));
        params.add(new kotlin.Pair("f", "json"));
        String secret = this.password;
        if (!this.usePlainPassword) {
            // Token auth: MD5 of the password followed by a random 20 char salt
            kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 20);
            ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                ((kotlin.collections.IntIterator) it).nextInt();
                Object item = k3.i_2.Z0(alphanumericChars, app.random.AbstractRandom.Default);
                char ch = ((Character) item).charValue();
                list.add(Character.valueOf(ch));
            }
            // With an empty separator, prefix and postfix and no limit, the 20 chars join into one
            // 20-char salt.
            String salt = kotlin.collections.CollectionsKt.joinToString(list, "", "", "", -1, "...", null);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = secret.getBytes(charset);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] bytes2 = salt.getBytes(charset);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
            // Password bytes come first, then salt bytes: a 3-byte password such as abc and the
            // 20-byte salt make a 23-byte input.
            byte[] result = Arrays.copyOf(bytes, bytes.length + bytes2.length);
            System.arraycopy(bytes2, 0, result, bytes.length, bytes2.length);
            kotlin.jvm.internal.Intrinsics.checkNotNull(result);
            StringBuilder hex = new StringBuilder();
            byte[] digest;
            // One digest is shared by all request threads, and a MessageDigest is not thread-safe.
            synchronized (md5Digest) { digest = md5Digest.digest(result); }
            for (byte digestByte : digest) {
                // Masking turns each signed byte into 0 to 255, so byte -1 becomes 255 and prints
                // as ff. The 16 digest bytes give a 32-char token.
                hex.append(String.format("%02x", digestByte & 0xff));
            }
            String token = hex.toString();
            params.add(new kotlin.Pair("t", token));
            params.add(new kotlin.Pair("s", salt));
        } else {
            // The password is sent as it is, with no salt.
            params.add(new kotlin.Pair("p", secret));
        }
        return q4.k.K(params);
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
