/*
 * Picks its mode from the first argument: "classes" copies jar entries out of each AAR and
 * returns, while any other word makes main parse the remaining key=value pairs into the static map
 * opt, which every later helper reads through o(), so main must fill it before any helper runs. In
 * res mode main runs a fixed sequence. It unzips the AARs into the work folder, scans their
 * classes for R references, and rewrites and compiles each library's res with aapt2. It then links
 * one or more times, checks the symbol table against the committed R, and writes per-library R
 * sources and the Robolectric properties. The aapt2 and aapt tools run as child processes, and
 * their output is printed only when they fail.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper that Maven runs (exec-maven-plugin, single-file source launch), in one of two modes.
 *
 * classes AARS OUT: extracts each AAR's classes.jar (and libs/*.jar) into OUT (android-libs).
 *
 * res key=value...: the app's resources, with Debian's aapt2 (app module):
 * 1. rewrites each AAR's res/ into a form that aapt2 10 accepts: folders above the framework's API
 *    level (-v30+) are dropped and {@code <macro>} is expanded;
 * 2. links them with the app's res/ against framework-res.apk, plus a stub "android" package with the
 *    framework attrs that it lacks (lStar), ids from android-all's android.R$attr;
 * 3. pins the ids of the committed R.java (--stable-ids) and fails when a resource has another id;
 *    the app's generated R.java is dropped, so the committed one stays the app's only R;
 * 4. writes an R class, with the final ids, for each library package whose code reads its own R;
 * 5. extracts the test-only AARs' classes into the test class folder and writes Robolectric's
 *    com/android/tools/test_config.properties.
 */
public class AarRes {
    /**
     * Used only as the xmlns:android value in the stub package's manifest.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Only a -vN at the very end of a folder name counts: "values-night-v31" gives 31, while a
     * folder whose version qualifier is followed by another qualifier does not match and is always
     * kept.
     */
    static final Pattern API_Q = Pattern.compile("-v(\\d+)$");

    /**
     * Filled once by main from the key=value arguments; empty in classes mode, so helpers that
     * call o() cannot be used there.
     */
    static Map<String, String> opt = new HashMap<>();

    /**
     * Throws with the key's name instead of returning null, so a missing build argument stops the
     * run at its first use.
     */
    static String o(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=");
        return v;
    }

    public static void main(String[] args) throws Exception {
        // In classes mode args[1] is the AAR folder and args[2] the output folder; the empty
        // package set turns off R scanning.
        if (args[0].equals("classes")) {
            Path out = Paths.get(args[2]);
            for (Path aar : aars(Paths.get(args[1]))) {
                try (ZipFile z = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        // && binds tighter than ||, so this takes classes.jar plus every jar under
                        // libs/, at any depth.
                        if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar"))
                            extractClasses(z.getInputStream(e), out, Set.of(), new HashSet<>());
                    }
                }
            }
            // Returning here keeps the classes-mode arguments away from the key=value parsing
            // below.
            return;
        }
        // Starts at 1 because args[0] is the mode word. Only the first '=' splits, so "a=b=c"
        // gives key a and value "b=c"; an argument with no '=' makes substring(0, -1) throw.
        for (int n = 1; n < args.length; n++) {
            int i = args[n].indexOf('=');
            opt.put(args[n].substring(0, i), args[n].substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        Path work = Paths.get(o("work"));
        Path manifest = Paths.get(o("manifest"));
        Path appRes = Paths.get(o("appRes"));
        Path gen = Paths.get(o("gen"));
        Path apk = Paths.get(o("apk"));
        String framework = o("framework");
        int maxApi = Integer.parseInt(o("maxApi"));
        // Splits on commas or whitespace, so "lib-a, lib-b" gives [lib-a, lib-b].
        List<String> priority = Arrays.asList(o("priority").split("[,\\s]+"));
        String appPackage = manifestPackage(Files.readAllBytes(manifest));

        // unpack, and find the library packages whose classes read their own R
        List<Lib> libs = new ArrayList<>();
        for (Path f : aars(Paths.get(o("aars")))) {
            Lib lib = new Lib();
            // The AAR's file name without ".aar"; it names the work subfolder, the compiled zip,
            // and the entry matched against priority.
            lib.name = f.getFileName().toString().replaceFirst("\\.aar$", "");
            lib.dir = work.resolve(lib.name);
            // unzip clears lib.dir first, so files left from an earlier run do not survive.
            unzip(f, lib.dir);
            lib.pkg = manifestPackage(Files.readAllBytes(lib.dir.resolve("AndroidManifest.xml")));
            libs.add(lib);
        }
        // A TreeSet keeps the summary line's order stable.
        Set<String> rPkgs = new TreeSet<>();
        Set<String> allPkgs = libs.stream().map(l -> l.pkg).collect(Collectors.toSet());
        for (Lib lib : libs) {
            if (Files.exists(lib.dir.resolve("classes.jar")))
                try (InputStream in = Files.newInputStream(lib.dir.resolve("classes.jar"))) {
                    // A null destination only scans, adding each package from allPkgs whose R$
                    // classes this jar mentions.
                    extractClasses(in, null, allPkgs, rPkgs);
                }
        }
        // The app's R is the committed file, so no R is generated for the app package even if a
        // library's classes refer to it.
        rPkgs.remove(appPackage);

        // test-only AARs: classes only, into the test class folder
        for (Path f : aars(Paths.get(o("testAars")))) {
            try (ZipFile z = new ZipFile(f.toFile())) {
                ZipEntry e = z.getEntry("classes.jar");
                if (e != null) extractClasses(z.getInputStream(e), Paths.get(o("testClasses")), Set.of(), new HashSet<>());
            }
        }

        // 1. resources, lowest priority first: aapt2 applies -R overlays in order, later ones win
        libs.sort(Comparator.comparingInt((Lib l) -> {
            // Listed names get their index, and unlisted ones get MAX_VALUE and are then ordered
            // by name. The whole order is reversed: with priority "a,b" and unlisted c and d, the
            // result is d, c, b, a, so "a" is the last overlay and wins.
            int i = priority.indexOf(l.name);
            return i < 0 ? Integer.MAX_VALUE : i;
        }).thenComparing(l -> l.name).reversed());
        // One map for all libraries, filled in the sorted order, so a later library's macro with
        // the same name replaces an earlier one.
        Map<String, String> macros = new HashMap<>();
        List<Lib> resLibs = new ArrayList<>();
        for (Lib lib : libs) {
            Path res = lib.dir.resolve("res");
            // A library with no res folder, or with only empty folders, is not compiled; it can
            // still get an R class in step 4 if it ships R.txt.
            if (!Files.isDirectory(res) || !hasFiles(res)) continue;
            resLibs.add(lib);
            collectMacros(res, macros);
        }
        Path flat = work.resolve("_flat");
        Files.createDirectories(flat);
        List<String> compiled = new ArrayList<>();
        for (Lib lib : resLibs) {
            Path out = work.resolve("_res").resolve(lib.name);
            // Clearing the output first keeps files from an earlier run out of the compiled set.
            deleteTree(out);
            rewriteRes(lib.dir.resolve("res"), out, maxApi, macros);
            compiled.add(compile(out, flat.resolve(lib.name + ".zip")));
        }
        // The app's resources are compiled last, so as the final -R overlay they override every
        // library.
        compiled.add(compile(appRes, flat.resolve("app.zip")));

        // 2 + 3. link with the committed ids
        Map<String, Long> committed = parseCommittedR(Paths.get(o("committedR")));
        // R.java uses '_' where a resource name has '.', and stable ids need the real name:
        // style/Theme_App maps back to Theme.App, giving the line "pkg:style/Theme.App = 0x7f...".
        Map<String, String> realNames = scanResNames(appRes);
        Path stableIds = work.resolve("stable-ids.txt");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Long> e : committed.entrySet()) {
            // The limit of 2 splits "string/app_name" into ["string", "app_name"].
            String[] tn = e.getKey().split("/", 2);
            sb.append(appPackage).append(':').append(tn[0]).append('/').append(realNames.getOrDefault(e.getKey(), tn[1]))
                    .append(" = 0x").append(Long.toHexString(e.getValue())).append('\n');
        }
        Files.writeString(stableIds, sb.toString());
        Files.createDirectories(gen);
        Set<String> missing = new TreeSet<>();
        Path stubApk = work.resolve("_stub/android-stub.apk");
        // Each failed round adds the newly reported android attrs to the stub and links again. The
        // loop throws on round 3 or when nothing new is reported, so aapt2 link runs at most four
        // times.
        for (int round = 0; ; round++) {
            List<String> cmd = new ArrayList<>(List.of(o("aapt2"), "link", "-o", apk.toString(), "--manifest",
                    manifest.toString(), "--auto-add-overlay", "--java", gen.toString(), "-I", framework));
            // The stub is added only after a failed round has built it, so a clean first link
            // needs no stub.
            if (!missing.isEmpty()) { cmd.add("-I"); cmd.add(stubApk.toString()); }
            cmd.addAll(List.of("--stable-ids", stableIds.toString(), "--output-text-symbols", work.resolve("R.txt").toString()));
            for (String z : compiled) { cmd.add("-R"); cmd.add(z); }
            // Merging stderr into stdout lets one read drain all output before waitFor, so the
            // child cannot block on a full pipe.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            if (rc == 0) break;
            Set<String> newMissing = new TreeSet<>();
            // The two alternatives match aapt2's error text with and without the closing quote;
            // only one group is set per match.
            Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)' not found|android:attr/([A-Za-z0-9_]+) not found").matcher(out);
            while (m.find()) newMissing.add(m.group(1) != null ? m.group(1) : m.group(2));
            // If every reported name is already in the stub, the stub did not help, and the empty
            // set ends the loop with an error.
            newMissing.removeAll(missing);
            if (newMissing.isEmpty() || round >= 3) {
                System.err.println(out);
                throw new RuntimeException("aapt2 link failed, rc=" + rc);
            }
            System.out.println("[aar-res] framework attrs missing from " + framework + ": " + newMissing + " -> stub package");
            missing.addAll(newMissing);
            // The stub is rebuilt from the whole accumulated set, not only the new names.
            buildStub(missing, work.resolve("_stub"), stubApk);
        }
        Files.deleteIfExists(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
        Map<String, String> table = new HashMap<>();  // "type name" -> value text
        // R.txt lines look like "int id play_btn 0x7f080001". The limit of 4 keeps a styleable
        // array's "{ 0x..., 0x... }" whole in f[3]; the key is "type name".
        for (String l : Files.readAllLines(work.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            table.put(f[1] + " " + f[2], f[3]);
        }
        // an R entry with no resource behind it stays as it is; one that exists must keep its id
        List<String> bad = new ArrayList<>();
        for (Map.Entry<String, Long> e : committed.entrySet()) {
            // "id/play_btn" becomes "id play_btn" to match the table key.
            String v = table.get(e.getKey().replace('/', ' '));
            // One side is an unboxed long, so this compares numbers and not Long references;
            // Long.decode reads both "0x7f..." and decimal text.
            if (v != null && Long.decode(v) != e.getValue().longValue())
                bad.add(e.getKey() + " committed 0x" + Long.toHexString(e.getValue()) + " table " + v);
        }
        if (!bad.isEmpty()) throw new RuntimeException("committed R.java disagrees with the resource table: " + bad);

        // 4. one small R.java per library package: its own symbols (its R.txt), the final ids
        for (Lib lib : libs) {
            // Only packages whose classes mention their own R, and only when the AAR ships R.txt.
            if (!rPkgs.contains(lib.pkg) || !Files.exists(lib.dir.resolve("R.txt"))) continue;
            // A TreeMap sorts the nested type classes by name.
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String l : Files.readAllLines(lib.dir.resolve("R.txt"))) {
                String[] f = l.split(" ", 4);
                if (f.length < 4) continue;
                // The library's symbol gets the id from the merged app table, since all packages
                // were linked into one.
                String v = table.get(f[1] + " " + f[2]);
                if (v == null) v = f[0].equals("int[]") ? "{ }" : "0";  // only in a dropped -v30+ folder
                byType.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ").append(f[0])
                        .append(' ').append(f[2]).append(" = ").append(v).append(";\n");
            }
            // Files are written in the sorted library order, so if two AARs share a package, the
            // later one in that order overwrites the other's R.java.
            StringBuilder j = new StringBuilder("package " + lib.pkg + ";\n\n/** Written by AarRes from " + lib.name + "/R.txt. */\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : byType.entrySet())
                j.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            j.append("}\n");
            // A package com.example.lib maps to gen/com/example/lib/R.java.
            Path f = gen.resolve(lib.pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, j.toString());
        }

        // 5. Robolectric's configuration
        Path testConfigDir = Paths.get(o("testConfigDir"));
        Files.createDirectories(testConfigDir);
        Properties tc = new Properties();
        // Absolute paths let Robolectric find the files whatever its working directory.
        tc.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        tc.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        tc.setProperty("android_merged_assets", Paths.get(o("assets")).toAbsolutePath().toString());
        tc.setProperty("android_custom_package", appPackage);
        try (OutputStream os = Files.newOutputStream(testConfigDir.resolve("test_config.properties"))) {
            tc.store(os, "written by AarRes");
        }
        System.out.println("[aar-res] " + libs.size() + " AARs, " + resLibs.size() + " with res, R for "
                + rPkgs.size() + " library packages, stub attrs " + missing + ", " + (System.currentTimeMillis() - t0) + " ms");
    }

    /**
     * A missing folder gives an empty list, so the AAR folders may be absent; sorting fixes the
     * processing order between runs.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Returns the zip path, so the caller builds the list of link inputs in compile order.
     */
    static String compile(Path dir, Path zip) throws Exception {
        List<String> cmd = List.of(o("aapt2"), "compile", "--dir", dir.toString(), "-o", zip.toString());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new RuntimeException("failed: " + String.join(" ", cmd));
        }
        return zip.toString();
    }

    /** "type/field" -> id, from a committed R.java (int fields only). */
    static Map<String, Long> parseCommittedR(Path r) throws IOException {
        // Insertion order keeps stable-ids.txt in the same order as R.java.
        Map<String, Long> m = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
        // "int\s+" needs whitespace right after int, so "int[]" styleable arrays are not matched;
        // only the first field on a line is read.
        Pattern fld = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        for (String l : Files.readAllLines(r)) {
            Matcher c = cls.matcher(l);
            // The outer class R does not set a type, so fields that come before the first nested
            // class are skipped.
            if (c.find() && !c.group(1).equals("R")) type = c.group(1);
            Matcher f = fld.matcher(l);
            if (f.find() && type != null) m.put(type + "/" + f.group(1), Long.decode(f.group(2)));
        }
        return m;
    }

    /** "type/java_name" -> real resource name, for names with '.' (styles). */
    static Map<String, String> scanResNames(Path res) throws Exception {
        Map<String, String> m = new HashMap<>();
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside a values* folder are read.
            for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList())) {
                Element root = db().parse(f.toFile()).getDocumentElement();
                for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (!(c instanceof Element)) continue;
                    Element e = (Element) c;
                    // <item type="x"> is keyed by its type attribute and other tags by the tag
                    // name, so <style name="Theme.App"> gives style/Theme_App.
                    String type = e.getTagName().equals("item") ? e.getAttribute("type") : e.getTagName();
                    String n = e.getAttribute("name");
                    if (n.contains(".")) m.put(type + "/" + n.replace('.', '_'), n);
                }
            }
        }
        return m;
    }

    static class Lib { String name, pkg; Path dir; }

    static String manifestPackage(byte[] xml) {
        // The first package="..." anywhere in the text is taken, without parsing the XML.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(new String(xml, StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalStateException("no package in manifest");
        return m.group(1);
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        deleteTree(dest);
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path t = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dest, such as "../x", are skipped.
                if (!t.startsWith(dest)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Creates dest even when the archive has no files.
        Files.createDirectories(dest);
    }

    /** Copies a jar's classes into {@code classes} (unless null), noting the packages in pkgs whose R they read. */
    static void extractClasses(InputStream jar, Path classes, Set<String> pkgs, Set<String> rRefs) throws IOException {
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(jar));
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Several jars can be extracted into one folder, so each jar's manifest, module-info
            // and versioned entries are neither copied nor scanned.
            if (e.isDirectory() || n.startsWith("META-INF/versions/") || n.endsWith("module-info.class")
                    || n.equals("META-INF/MANIFEST.MF")) continue;
            byte[] b = zin.readAllBytes();
            if (n.endsWith(".class")) {
                // ISO-8859-1 maps each byte to one char, so constant-pool text such as
                // "com/foo/R$string" can be found with contains without decoding errors.
                String s = new String(b, StandardCharsets.ISO_8859_1);
                // The cheap "/R$" test runs first, so the per-package search runs only for classes
                // that name some R.
                if (s.contains("/R$")) for (String p : pkgs) if (s.contains(p.replace('.', '/') + "/R$")) rRefs.add(p);
            }
            if (classes == null) continue;
            Path t = classes.resolve(n);
            Files.createDirectories(t.getParent());
            Files.write(t, b);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parent directories, so each directory is
            // empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static DocumentBuilder db() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness keeps the android: prefix bound when a rewritten file is written
        // back.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    static void write(Document d, Path t) throws Exception {
        Transformer tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        Files.createDirectories(t.getParent());
        try (OutputStream os = Files.newOutputStream(t)) { tr.transform(new DOMSource(d), new StreamResult(os)); }
    }

    static void collectMacros(Path res, Map<String, String> macros) throws Exception {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                    .collect(Collectors.toList())) {
                // A quick text check avoids parsing values files that have no macros.
                if (!Files.readString(f).contains("<macro")) continue;
                NodeList nl = db().parse(f.toFile()).getElementsByTagName("macro");
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);
                    // Values are trimmed; a later definition of the same name replaces an earlier
                    // one.
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
    }

    static String expandMacros(String v, Map<String, String> macros) {
        // Follows chains such as @macro/a -> @macro/b -> text. After 10 steps, a value that still
        // starts with @macro/ is returned unchanged.
        for (int guard = 0; guard < 10 && v.startsWith("@macro/"); guard++) {
            String r = macros.get(v.substring(7));
            if (r == null) throw new IllegalStateException("unknown macro " + v);
            v = r;
        }
        return v;
    }

    /** Copies res/ to out/ without the folders above maxApi and with every macro expanded. */
    static void rewriteRes(Path res, Path out, int maxApi, Map<String, String> macros) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            String dn = dir.getFileName().toString();
            Matcher m = API_Q.matcher(dn);
            // With maxApi 29, "values-v30" is dropped and "values-v29" kept; folders without a
            // trailing -vN are always kept.
            if (m.find() && Integer.parseInt(m.group(1)) > maxApi) continue;
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                Path t = out.resolve(dn).resolve(f.getFileName());
                // Any file containing "macro" anywhere is parsed and rewritten; every other file
                // is copied byte for byte.
                if (!f.toString().endsWith(".xml") || !Files.readString(f).contains("macro")) {
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                Document d = db().parse(f.toFile());
                Element root = d.getDocumentElement();
                NodeList nl = root.getElementsByTagName("macro");
                // The NodeList is live, so removing from the end keeps the remaining indices
                // valid; going forwards would skip every other node.
                for (int i = nl.getLength() - 1; i >= 0; i--) nl.item(i).getParentNode().removeChild(nl.item(i));
                replaceMacroRefs(root, macros);
                write(d, t);
            }
        }
    }

    static void replaceMacroRefs(Element e, Map<String, String> macros) {
        NamedNodeMap at = e.getAttributes();
        for (int i = 0; i < at.getLength(); i++) {
            Attr a = (Attr) at.item(i);
            // Only attribute values that begin with @macro/ are replaced.
            if (a.getValue().startsWith("@macro/")) a.setValue(expandMacros(a.getValue(), macros));
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            // Text is compared after trimming, and the expanded value replaces the whole node, so
            // surrounding whitespace is lost.
            if (c instanceof Element) replaceMacroRefs((Element) c, macros);
            else if (c instanceof Text && c.getNodeValue().trim().startsWith("@macro/"))
                c.setNodeValue(expandMacros(c.getNodeValue().trim(), macros));
        }
    }

    /** A package "android" (id 0x01) holding only framework attrs that framework-res.apk lacks. */
    static void buildStub(Set<String> attrs, Path dir, Path stubApk) throws Exception {
        URL jar = Paths.get(o("androidAll")).toUri().toURL();
        Map<String, Integer> ids = new HashMap<>();
        // A null parent makes this loader read android.R$attr only from the android-all jar, not
        // from the build's own classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {jar}, null)) {
            for (Field f : cl.loadClass("android.R$attr").getFields())
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) ids.put(f.getName(), f.getInt(null));
        }
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (String a : attrs) {
            Integer id = ids.get(a);
            // Stops the build when android-all does not define the attr either, since there is no
            // id to pin.
            if (id == null) throw new IllegalStateException("android:attr/" + a + " not in android-all either");
            // The wide format accepts any value a library assigns, and the public line fixes the
            // attr's id to the value read from android-all.
            sb.append("  <attr name=\"").append(a).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
            sb.append("  <public type=\"attr\" name=\"").append(a).append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
        }
        sb.append("</resources>\n");
        deleteTree(dir.resolve("res"));
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/attrs.xml"), sb.toString());
        // The package is named "android", so the stub's attrs are the ones resolved as
        // android:attr/... references.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        // inheritIO sends aapt's output straight to the build log.
        Process p = new ProcessBuilder(o("aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", stubApk.toString()).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("stub aapt failed");
    }
}
