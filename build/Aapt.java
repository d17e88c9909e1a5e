/*
 * Runs once per build and skips itself when nothing has changed. It unpacks each AAR on the test
 * path into target/aars and extracts its jars into the runtime or test class directory. It
 * collects the resource folders of runtime AARs and the manifest packages whose R classes those
 * jars read. One aapt run over all of them then produces R.java for the app and for every such
 * package, a copied R2, and the Robolectric config. The stamp file saves the inputs so that an
 * unchanged rerun returns early.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (single-file program, JDK 11+): unpacks the AARs that
 * maven-dependency-plugin listed, puts their classes on the class paths, runs Debian's aapt over the
 * app's res and the AARs' res to make R (and R2), and writes Robolectric's test_config.properties.
 */
public class Aapt {
    /**
     * Colon-separated like aapt's --extra-packages; each package here gets its own copy of R, and
     * library packages found below are appended.
     */
    static final String APP_PACKAGES = "com.norrenia.core:com.norrenia.liveshop:com.norrenia.multimedia:"
            + "com.norrenia.serviceaccounts:com.norrenia.tms:com.norrenia.usercenter";
    /**
     * For each of these packages, R.java is copied to R2.java with only the class declaration
     * renamed.
     */
    static final String[] R2_PACKAGES = {"com.norrenia.serviceaccounts", "com.norrenia.usercenter"};
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] must be the project directory; every other path is resolved under it or its
        // target directory.
        Path base = Paths.get(args[0]), target = base.resolve("target");
        // Runtime AARs; the loop below walks the test list and treats an AAR as runtime only when
        // it also appears here.
        List<String> main = list(target.resolve("aars-main.txt"));
        List<String> test = list(target.resolve("aars-test.txt"));
        Path stamp = target.resolve("aapt.stamp");
        // Example: AARs x.aar and y.aar, res newest at 500 and manifest at 300 give
        // "x.aar;y.aar;500;300"; any added AAR or edited resource changes the string.
        String state = String.join(";", test) + ";" + newest(base.resolve("src/main/res"))
                + ";" + newest(base.resolve("src/main/AndroidManifest.xml"));
        // The androidx check reruns the step when the unpacked classes are gone even though the
        // stamp survived.
        if (Files.exists(stamp) && Files.readString(stamp).equals(state)
                && Files.exists(target.resolve("classes/androidx"))) {
            return;
        }
        Path unpacked = target.resolve("aars");
        List<String> res = new ArrayList<>();
        List<String> packages = new ArrayList<>(Arrays.asList(APP_PACKAGES.split(":")));
        for (String aar : test) {
            boolean runtime = main.contains(aar);
            // Unpacked by file name alone, so two AARs with the same file name share one
            // directory.
            Path dir = unpacked.resolve(Paths.get(aar).getFileName().toString());
            unzip(Paths.get(aar), dir);
            Path classes = target.resolve(runtime ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            boolean readsR = false;
            // Uses |= rather than || so every jar is still extracted after one has matched. The
            // needle, e.g. "androidx/appcompat/R$", is found when a class refers to that package's
            // nested R classes.
            for (Path jar : jars) readsR |= unzip(jar, classes, pkg.replace('.', '/') + "/R$");
            Path rTxt = dir.resolve("R.txt");
            // Only runtime AARs' resources reach aapt, and they are patched first so that aapt
            // accepts them.
            if (runtime && Files.isDirectory(dir.resolve("res"))) {
                fixRes(dir.resolve("res"));
                res.add(dir.resolve("res").toString());
                // A library package gets its own R only if its code reads R and its R.txt is
                // non-empty; contains() keeps duplicates out.
                if (readsR && Files.exists(rTxt) && Files.size(rTxt) > 0 && !packages.contains(pkg)) {
                    packages.add(pkg);
                }
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.apk");
        // -m writes R.java under package directories in -J, and -F writes the compiled resources
        // that the test config names. The app's res is the first -S, so it wins over library res
        // for the same name, while --auto-add-overlay lets the later folders add names the app
        // lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(), "-S", base.resolve("src/main/res").toString()));
        for (String r : res) {
            cmd.add("-S");
            cmd.add(r);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before the R2 copies, the config and the stamp are
        // written, so the next run tries again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);
        for (String pkg : R2_PACKAGES) {
            Path dir = gen.resolve(pkg.replace('.', '/'));
            String r = Files.readString(dir.resolve("R.java"));
            // Only the declaration text is swapped; if it were absent, R2.java would still declare
            // class R.
            Files.writeString(dir.resolve("R2.java"), r.replace("public final class R {", "public final class R2 {"));
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=com.sctvcloud.pingshan\n");
        // Written last, so any failure above leaves the old stamp and forces a full rerun.
        Files.writeString(stamp, state);
    }

    /**
     * Missing or blank file gives an empty mutable list; entries are split on the platform path
     * separator.
     */
    static List<String> list(Path file) throws IOException {
        String s = Files.exists(file) ? Files.readString(file).trim() : "";
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
    }

    /**
     * Latest modification time in milliseconds over a file or a whole tree (walk includes the
     * start path); 0 when the path is missing.
     */
    static long newest(Path path) throws IOException {
        if (!Files.exists(path)) return 0;
        try (Stream<Path> s = Files.walk(path)) {
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    /**
     * Returns the first package="..." value in the text, or "" when the manifest is missing or has
     * no package.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return "";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"")
                .matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** Unzips; returns whether some entry's bytes contain needle. */
    static boolean unzip(Path zip, Path to, String... needle) throws IOException {
        // Directories and META-INF entries are skipped, as is any entry whose normalized path
        // lands outside the target folder.
        boolean found = false;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Files.createDirectories(out.getParent());
                byte[] bytes = in.readAllBytes();
                Files.write(out, bytes);
                // ISO-8859-1 maps each byte to one char, so a text search matches raw class-file
                // bytes; only needle[0] is used, and the search stops after the first hit while
                // extraction goes on.
                if (needle.length > 0 && !found) found = new String(bytes, StandardCharsets.ISO_8859_1).contains(needle[0]);
            }
        }
        return found;
    }

    /** Rewrites what aapt 1 rejects in newer libraries' res. */
    static void fixRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String x = Files.readString(f), y;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // In values folders: <id name="a"/> becomes <item type="id" name="a"/>, and the
                // format attribute is dropped from attr tags that name an android: attribute, in
                // either attribute order. For example, <attr name="android:textColor"
                // format="color"/> becomes <attr name="android:textColor"/>.
                y = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr\\s[^>]*name=\"android:[^>]*?)\\s*format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"(\\s+name=\"android:)", "<attr$1");
            } else {
                // Elsewhere every "@id/ reference becomes "@+id/, so an id used before it is
                // declared is created.
                y = x.replace("\"@id/", "\"@+id/");
            }
            // Files are rewritten only when a pattern matched, which leaves the other files'
            // timestamps alone.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }
}
