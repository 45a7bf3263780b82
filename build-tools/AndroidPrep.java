/*
 * Runs as a single-file Java program with three arguments: the project directory, the main class
 * directory and the test class directory. main first unzips every .aar under target/aar-files/main
 * and target/aar-files/test, merges their class jars into the matching class directory, and
 * collects the main ones. linkResources then rewrites and compiles each main library's res with
 * aapt2, links it with the app's res into target/android/resources.ap_, and writes the R sources
 * and the test config. copySources last mirrors the sources less the pom's excludes. The static
 * paths are set in main and read by every other method, so main must run first.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step that Maven cannot do by itself for an Android app (run by exec-maven-plugin at generate-sources):
 * unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class paths, links the app's and
 * the libraries' resources with aapt2 into one resource APK, writes the R classes and Robolectric's test_config.
 * Usage: java AndroidPrep.java BASEDIR CLASSES_DIR TEST_CLASSES_DIR
 */
public class AndroidPrep {
    /**
     * Set once in main from the arguments; target is always BASEDIR/target, and every output
     * except the two class directories goes under it.
     */
    static Path base, target, classes, testClasses;
    /**
     * Each of these four defaults can be replaced by a -D system property of the shown name when
     * the program is started.
     */
    static String aapt2 = System.getProperty("aapt2", "/usr/lib/android-sdk/build-tools/debian/aapt2");
    static String frameworkRes = System.getProperty("android.framework.res", "/usr/share/android-framework-res/framework-res.apk");
    /**
     * Resource directories with a -vN qualifier above this level are left out of the library
     * copies; with the default 29, values-v30 is dropped and values-v29 is kept.
     */
    static int maxSdk = Integer.getInteger("android.res.maxSdk", 29);
    /**
     * Colon-separated package list: it is passed as is to aapt2's --extra-packages, which writes
     * the same R class under each package, and it is split on ':' in writeLibraryR so that those
     * packages get no second R.
     */
    static String extraPackages = System.getProperty("android.extraPackages", "com.ht.news");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        classes = Paths.get(args[1]).toAbsolutePath();
        testClasses = Paths.get(args[2]).toAbsolutePath();
        target = base.resolve("target");
        Path android = target.resolve("android");
        List<Path> libs = new ArrayList<>();
        // Main-scope AARs feed the main class directory and their resources are linked; test-scope
        // AARs only add classes to the test class directory.
        for (String scope : new String[] {"main", "test"}) {
            Path dir = target.resolve("aar-files").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting by file name fixes the order: when two AARs carry the same class file,
                // the one later in name order overwrites it, and the -R order of the link stays
                // the same from run to run.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                // The directory name is the file name less a trailing .aar, so foo-1.2.aar unpacks
                // to target/android/aar/foo-1.2.
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = android.resolve("aar").resolve(name);
                unzip(aar, out);
                Path dest = scope.equals("main") ? classes : testClasses;
                Path jar = out.resolve("classes.jar");
                // An AAR without classes.jar adds no classes here but still takes part in the link
                // if it has res.
                if (Files.exists(jar)) unzipClasses(jar, dest);
                Path libDir = out.resolve("libs");
                if (Files.isDirectory(libDir)) {
                    try (Stream<Path> s = Files.list(libDir)) {
                        for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(j, dest);
                    }
                }
                if (scope.equals("main")) libs.add(out);
            }
        }
        // Linking needs the unpacked AARs, so it runs after the loop; copySources does not depend
        // on the link.
        linkResources(android, libs);
        copySources();
    }

    /** kotlinc takes no excludes: it reads a copy of the sources less the pom's compiler excludes. */
    static void copySources() throws IOException {
        Path out = target.resolve("sources");
        // Cleared first so that a file deleted from the sources, or newly excluded, does not
        // survive from a previous run.
        deleteTree(out);
        // src/main/java is copied before stubs/java into the same tree; Files.copy runs without
        // REPLACE_EXISTING, so a relative path present in both trees makes the second copy throw
        // FileAlreadyExistsException.
        copySources(base.resolve("src/main/java"), out);
        // stubs/java: the stand-ins for SDKs that no registry serves (README, "stubs/")
        if (Files.isDirectory(base.resolve("stubs/java"))) copySources(base.resolve("stubs/java"), out);
    }

    static void copySources(Path src, Path out) throws IOException {
        Matcher m = Pattern.compile("<exclude>([^<]+)</exclude>").matcher(Files.readString(base.resolve("pom.xml")));
        List<PathMatcher> excludes = new ArrayList<>();
        while (m.find()) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + m.group(1).trim()));
        List<Path> files;
        // Only .kt and .java files are copied; other files in the source trees are not.
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList()); }
        for (Path f : files) {
            Path rel = src.relativize(f);
            if (excludes.stream().anyMatch(x -> x.matches(rel))) continue;
            Files.createDirectories(out.resolve(rel).getParent());
            Files.copy(f, out.resolve(rel));
        }
    }

    /**
     * Builds one aapt2 link command. It starts with the framework apk as -I, the app manifest, the
     * outputs resources.ap_, the R java directory and R.txt. It then adds one -R archive and
     * optional -A assets for each library with res, and the app's archive last. aapt2 gives later
     * -R inputs precedence on conflicts, so app resources override library ones, and
     * --auto-add-overlay lets those inputs add resources that no earlier input defined.
     */
    static void linkResources(Path android, List<Path> libs) throws Exception {
        Path flat = android.resolve("flat");
        // The compiled archives are rebuilt on every run, so the archives of removed libraries do
        // not linger.
        deleteTree(flat);
        Files.createDirectories(flat);
        List<String> link = new ArrayList<>(List.of(aapt2, "link", "-I", frameworkRes,
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-o", android.resolve("resources.ap_").toString(),
                "--java", target.resolve("generated-sources/r").toString(),
                "--auto-add-overlay", "--no-version-vectors",
                "--output-text-symbols", android.resolve("R.txt").toString(),
                "--extra-packages", extraPackages));
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            // Libraries are compiled from a rewritten copy in target/android/res/<aar name>,
            // replaced on each run, not from their unpacked res.
            Path copy = android.resolve("res").resolve(lib.getFileName());
            deleteTree(copy);
            rewriteRes(res, copy);
            link.add("-R");
            // compile returns the archive path, so each library's archive follows its own -R flag,
            // e.g. -R target/android/flat/foo-1.2.zip.
            link.add(compile(copy, flat.resolve(lib.getFileName() + ".zip")));
            Path assets = lib.resolve("assets");
            if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        }
        Path appRes = base.resolve("src/main/res");
        // The app's res is compiled as is, without rewriteRes, and comes after all libraries, so
        // its resources win conflicts.
        if (Files.isDirectory(appRes)) { link.add("-R"); link.add(compile(appRes, flat.resolve("_app.zip"))); }
        Path appAssets = base.resolve("src/main/assets");
        if (Files.isDirectory(appAssets)) { link.add("-A"); link.add(appAssets.toString()); }
        // Cleared before the link so that R files of libraries or packages no longer present do
        // not remain; writeLibraryR later adds to what aapt2 writes here.
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("generated-sources/r"));
        run(link);
        // writeLibraryR reads the R.txt that this link has just written, so it must follow
        // run(link).
        writeLibraryR(android, libs);
        Files.createDirectories(testClasses.resolve("com/android/tools"));
        String manifest = base.resolve("src/main/AndroidManifest.xml").toString();
        String pkg = manifestPackage(Files.readString(Paths.get(manifest)));
        // Written into the test class directory under com/android/tools, where Robolectric loads
        // test_config.properties from the class path; the three keys give the manifest, the linked
        // resource apk and the R package.
        Files.writeString(testClasses.resolve("com/android/tools/test_config.properties"),
                "android_merged_manifest=" + esc(manifest) + "\n"
                + "android_resource_apk=" + esc(android.resolve("resources.ap_").toString()) + "\n"
                + "android_custom_package=" + pkg + "\n");
    }

    /**
     * Doubles every backslash, since a properties file reads a backslash as an escape; a path like
     * C:\a\b would otherwise load as C:ab.
     */
    static String esc(String s) { return s.replace("\\", "\\\\"); }

    /**
     * Compiles a whole res directory into one flat archive with aapt2 compile --dir and returns
     * the archive path for the following -R; a nonzero exit throws through run.
     */
    static String compile(Path dir, Path out) throws Exception {
        run(List.of(aapt2, "compile", "--dir", dir.toString(), "-o", out.toString()));
        return out.toString();
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    /**
     * Finds a -vN qualifier that ends the directory name or is followed by another '-': it finds
     * 31 in values-night-v31 and 21 in drawable-v21, and nothing in values-v2x.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=-|$)");

    /** Debian's aapt2 is Android 10's: it knows no macros, no android:lStar and nothing of API 30+ folders. */
    static void rewriteRes(Path res, Path copy) throws IOException {
        // First pass: macros from every xml file are gathered before any file is rewritten, so a
        // reference can use a macro defined in another file; a name defined twice keeps the last
        // definition read.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // Second pass copies each file to the same relative path under copy and skips files in
        // directories whose version is above maxSdk.
        for (Path f : files) {
            String dirName = f.getParent().getFileName().toString();
            Matcher v = VERSION.matcher(dirName);
            if (v.find() && Integer.parseInt(v.group(1)) > maxSdk) continue;
            Path dest = copy.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            // Non-xml files such as images are copied unchanged; REPLACE_EXISTING is not needed
            // because linkResources has deleted copy beforehand.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
            String text = Files.readString(f);
            // Macro definitions are removed, then a reference is replaced by the macro body only
            // where it ends an attribute value or starts element text. android:text="@macro/m"
            // becomes android:text="@string/x", and >@macro/m< becomes >@string/x<; a reference
            // followed by anything else stays as it is.
            String out = MACRO.matcher(text).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) out = out.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            // Only this exact spelling of the framework attribute declaration is swapped for a
            // local float attribute named android_lStar.
            out = out.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            Files.writeString(dest, out);
        }
    }

    /** Each library's R class with its own symbols and the final ids of the link, as Android's own build writes it. */
    static void writeLibraryR(Path android, List<Path> libs) throws IOException {
        // Index of the linked R.txt by resource type and name: the line int string title
        // 0x7f120034 is stored under "string title". Splitting into at most four parts keeps an
        // array value such as { 0x7f040001, 0x7f040002 } in one piece.
        Map<String, String> finals = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finals.put(p[1] + " " + p[2], line);
        }
        // Packages that already have an R are the app's, written by aapt2 --java, and the extra
        // packages. add() returning false also skips a second library with a package seen before,
        // so the first library in file name order wins.
        Set<String> done = new HashSet<>();
        done.add(manifestPackage(Files.readString(base.resolve("src/main/AndroidManifest.xml"))));
        done.addAll(Arrays.asList(extraPackages.split(":")));
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            // A library without R.txt, without a manifest, or with an empty R.txt gets no R class.
            if (!Files.exists(rtxt) || !Files.exists(man) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(Files.readString(man));
            if (pkg == null || !done.add(pkg)) continue;
            // The TreeMap keeps the nested classes in name order, e.g. attr before string before
            // styleable, so the output is the same on every run.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                // Only symbols that survived the link are written, with the final Java type and
                // value. A library line int string title 0x7f0e0001 becomes public static final
                // int title = 0x7f120034; when the link assigned 0x7f120034; symbols the link does
                // not know are dropped.
                String fin = finals.get(p[1] + " " + p[2]);
                if (fin == null) continue;
                String[] f = fin.split(" ", 4);
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ").append(f[0])
                        .append(' ').append(f[2]).append(" = ").append(f[3]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : types.entrySet())
                src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            src.append("}\n");
            Path out = target.resolve("generated-sources/r").resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString());
        }
    }

    /**
     * Takes the first package="..." anywhere in the text, and returns null when there is none.
     */
    static String manifestPackage(String manifest) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Stderr is merged into stdout and read to the end before waitFor, so the child cannot block
     * on a full pipe and its diagnostics go into the exception; the message names only the program
     * and the subcommand, e.g. /path/aapt2 link failed:.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + out);
    }

    /**
     * Extracts a whole archive into a fresh out directory, creating parent directories per file;
     * directory entries and entries whose normalized path would leave out, such as ../x, are
     * skipped.
     */
    static void unzip(Path zip, Path out) throws IOException {
        deleteTree(out);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out) || e.isDirectory()) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Merges a jar into a class directory without clearing it first: later jars overwrite entries
     * of the same name, each jar's META-INF/MANIFEST.MF is left out, and entries that leave out
     * after normalization are skipped.
     */
    static void unzipClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Deletes a file or a whole tree; walking in reverse path order deletes a/b/c before a/b and
     * a/b before a, so each directory is already empty when it is deleted. A missing path does
     * nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
