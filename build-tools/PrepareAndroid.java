/*
 * main runs every step in a fixed order. It reads the AAR list and unpacks each AAR through
 * unpackAar and unzip. It then runs copyRes over the app's res and over each non-test AAR's res,
 * starts aapt with one -S per copied folder, compares ids with checkIds and readR, and writes the
 * Robolectric properties. Only main reads the static base and target; the helpers work on the
 * paths passed to them. An AAR with a .done marker is not unpacked again, but its resources are
 * copied afresh on every run because copyRes first deletes its output folder.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) before javac.
 *
 * 1. Puts the classes of every AAR dependency (listed in target/aars.txt by
 *    maven-dependency-plugin) on the class path by unzipping them into target/classes
 *    (androidx.test AARs, test-only, into target/test-classes).
 * 2. Copies the app's and the AARs' res/ folders, rewriting the aapt2-only forms that Debian's
 *    aapt (aapt1) rejects, and links them with aapt against framework-res.apk into
 *    target/resources.ap_, writing the library R classes to target/generated-sources/r.
 * 3. Checks that every resource named in src/main/java/org/solvofen/rowmate/R.java got the same
 *    id from aapt (public.xml pins them), then drops aapt's copy of the app's R.
 * 4. Writes com/android/tools/test_config.properties, which tells Robolectric where the
 *    manifest and the linked resources are.
 */
public class PrepareAndroid {
    static final String APP_PACKAGE = "org.solvofen.rowmate";
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Namespace of inline aapt:attr elements. copyRes looks for this raw string to decide which
     * written files need extractInlineResources.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * Project folder (args[0]) and build output folder (args[1]), both made absolute before
     * anything resolves against them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        List<Path> aars = new ArrayList<>();
        // The AAR paths are joined by the platform path separator. A missing file throws
        // NoSuchFileException. Blank pieces, such as the single "" that an empty file splits into,
        // are skipped, which leaves no AARs.
        String list = Files.readString(target.resolve("aars.txt")).trim();
        for (String p : list.split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Paths.get(p));
        }

        List<String> resDirs = new ArrayList<>();
        // TreeSet drops duplicates and sorts, so the same AARs always give the same
        // --extra-packages value.
        Set<String> extraPackages = new TreeSet<>();
        // The app's res is added first, so it is the first -S given to aapt.
        resDirs.add(copyRes(base.resolve("src/main/res"), target.resolve("res/app")).toString());
        for (Path aar : aars) {
            // Folder name for this AAR (appcompat.aar becomes appcompat), used under both
            // target/aar and target/res.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = target.resolve("aar").resolve(name);
            boolean testOnly = aar.toString().contains(File.separator + "androidx" + File.separator + "test" + File.separator);
            // unpackAar writes .done as its last step, so an unpack that was cut short is redone
            // on the next run.
            if (!Files.exists(out.resolve(".done"))) {
                unpackAar(aar, out, target.resolve(testOnly ? "test-classes" : "classes"));
            }
            // Test-only AARs contribute classes only; their res folder and package are never given
            // to aapt.
            if (testOnly) continue;
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                resDirs.add(copyRes(res, target.resolve("res").resolve(name)).toString());
            }
            Path rTxt = out.resolve("R.txt");
            // A non-empty R.txt means the AAR declares resources, so aapt must also write an R
            // class in that AAR's package.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                extraPackages.add(manifestPackage(out.resolve("AndroidManifest.xml")));
            }
        }
        // Without this, an AAR that shares the app package would also list it as an extra package.
        extraPackages.remove(APP_PACKAGE);

        Path gen = target.resolve("generated-sources/r");
        // Cleared first so that R classes of AARs no longer in the list do not survive.
        deleteTree(gen);
        Files.createDirectories(gen);
        // Without src/main/assets an empty target/assets is created, so test_config always names
        // an existing folder.
        Path assets = Files.isDirectory(base.resolve("src/main/assets"))
                ? base.resolve("src/main/assets") : Files.createDirectories(target.resolve("assets"));
        // -m makes package folders under -J, -f overwrites resources.ap_, and --auto-add-overlay
        // lets a later -S folder add resources the earlier ones lack. With no extra packages,
        // --extra-packages gets an empty string.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", "29",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK_RES,
                "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(),
                "--extra-packages", String.join(":", extraPackages)));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // inheritIO sends aapt's output to the build log. A nonzero exit stops the build before
        // any id is checked.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // The hand-written R must agree with aapt's ids. The copy aapt wrote for the app package
        // is then removed, leaving only library R classes in gen.
        checkIds(base.resolve("src/main/java/" + APP_PACKAGE.replace('.', '/') + "/R.java"), appR);
        Files.delete(appR);

        // The file goes into test-classes under com/android/tools. The trailing "" in the join
        // ends the file with a newline.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, String.join("\n",
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_merged_assets=" + assets,
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=" + APP_PACKAGE, ""));
    }

    /** Unzips an AAR, and its classes.jar and libs/*.jar into classesDir. */
    static void unpackAar(Path aar, Path out, Path classesDir) throws IOException {
        // Clears any partial earlier unpack before the AAR is extracted into out.
        deleteTree(out);
        unzip(Files.newInputStream(aar), out);
        List<Path> jars = new ArrayList<>();
        // classes.jar comes first, then the libs jars in Files.list order. A later jar's entry
        // replaces an earlier one of the same name in classesDir.
        if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
        if (Files.isDirectory(out.resolve("libs"))) {
            try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            unzip(Files.newInputStream(jar), classesDir);
        }
        Files.writeString(out.resolve(".done"), "");
    }

    static void unzip(InputStream in, Path dest) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Other META-INF entries are dropped, but META-INF/services is kept so that
                // service registrations reach the class path.
                if (e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")) continue;
                // normalize folds .. segments, so an entry such as ../x resolves outside dest,
                // fails startsWith and is skipped.
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    // Parents are created here because a zip need not list directory entries
                    // before the files inside them.
                    Files.createDirectories(p.getParent());
                    Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." in the raw text; for example, package="androidx.core"
        // yields androidx.core. A manifest without one fails the build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** Copies a res folder, rewriting what aapt1 cannot read. */
    static Path copyRes(Path src, Path dest) throws Exception {
        // dest is rebuilt from scratch, so files removed from src do not linger.
        deleteTree(dest);
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        // The file list is walked twice because every macro must be known before any file that
        // references it is written.
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            // Only XML in values folders (values, values-night and so on) defines macros. A name
            // defined twice keeps the value walked last, trimmed.
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            String outDir = dir;
            // A qualifier carries over, so navigation-v21 becomes xml-v21.
            if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                // aapt1 has no navigation folder: the graph is an xml resource, and an alias
                // keeps R.navigation.nav_graph and @navigation/... working.
                outDir = dir.replaceFirst("^navigation", "xml");
                String name = f.getFileName().toString().replaceAll("\\.xml$", "");
                // The alias always goes into plain values, whatever qualifier the navigation
                // folder has. Graphs of the same name in several folders rewrite one alias file
                // with the same text.
                Path alias = dest.resolve("values").resolve("navigation_" + name + ".xml");
                Files.createDirectories(alias.getParent());
                Files.writeString(alias, "<resources><item type=\"navigation\" name=\"" + name
                        + "\">@xml/" + name + "</item></resources>\n");
            }
            Path out = dest.resolve(outDir).resolve(f.getFileName().toString());
            Files.createDirectories(out.getParent());
            // Non-XML files such as images are copied byte for byte and skip every rewrite below.
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = Files.readString(f);
            if (dir.startsWith("values")) {
                text = macro.matcher(text).replaceAll("");
                // Both id forms, <id name="x"/> and <id name="x"></id>, become <item type="id"
                // name="x"/>.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Redeclared android: attributes lose their format, whether format follows the
                // name or comes before it.
                text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                // For example, <dimen name="w">50%</dimen> becomes <item type="dimen"
                // name="w">50%</item>.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // In layouts and other non-values XML, every "@id/ becomes "@+id/, so the id is
                // created even when no values file declares it.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // Each @macro/name is replaced by its collected value. quoteReplacement keeps any $ or
            // \ in that value literal.
            if (!macros.isEmpty() && text.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.get(m.group(1))));
                m.appendTail(sb);
                text = sb.toString();
            }
            // The file is written first because extractInlineResources parses it back from disk.
            Files.writeString(out, text);
            if (text.contains(AAPT_NS)) {
                extractInlineResources(out);
            }
        }
        return dest;
    }

    /** Moves each inline {@code <aapt:attr>} into a file of its own beside the one holding it. */
    static void extractInlineResources(Path file) throws Exception {
        // Namespace awareness is needed for getElementsByTagNameNS to match aapt:attr.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        String baseName = file.getFileName().toString().replaceAll("\\.xml$", "");
        int n = 0;
        NodeList found;
        // Each pass takes the last aapt:attr in document order. Its descendants would come after
        // it in that order, so it never holds another aapt:attr.
        while ((found = doc.getElementsByTagNameNS(AAPT_NS, "attr")).getLength() > 0) {
            Element attr = (Element) found.item(found.getLength() - 1);
            Element parent = (Element) attr.getParentNode();
            Element child = null;
            // The inline resource is the last element child; text and comment nodes are passed
            // over.
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element) child = (Element) c;
            }
            // Numbers rise in extraction order, which runs from the end of the file. For example,
            // ic_x.xml with two inline attrs gives ic_x_aapt_0.xml for the later one and
            // ic_x_aapt_1.xml for the earlier one.
            String name = baseName + "_aapt_" + n++;
            Document sub = f.newDocumentBuilder().newDocument();
            Element root = (Element) sub.importNode(child, true);
            // The new root declares the android and app namespaces so that prefixed attributes
            // still resolve in a file of its own.
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", "http://schemas.android.com/apk/res-auto");
            sub.appendChild(root);
            // These files are written into dest after copyRes took its file list from src, so
            // copyRes never visits them.
            write(sub, file.resolveSibling(name + ".xml"));
            // The type is the folder name before any qualifier: drawable-v24 gives drawable, and
            // the reference reads @drawable/ic_x_aapt_0.
            String type = file.getParent().getFileName().toString().replaceAll("-.*", "");
            String attrName = attr.getAttribute("name");
            parent.removeChild(attr);
            if (attrName.startsWith("android:")) {
                parent.setAttributeNS("http://schemas.android.com/apk/res/android", attrName, "@" + type + "/" + name);
            } else {
                parent.setAttribute(attrName, "@" + type + "/" + name);
            }
        }
        write(doc, file);
    }

    static void write(Document doc, Path out) throws Exception {
        // An identity Transformer writes the DOM as UTF-8, replacing the file at out.
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(out)) {
            t.transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    /** Fails the build when aapt gave a resource another id than the app's R.java names. */
    static void checkIds(Path handR, Path aaptR) throws IOException {
        // Only names present in both files with differing values are reported; a name aapt did not
        // generate is not checked.
        Map<String, String> expected = readR(handR), actual = readR(aaptR);
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, String> e : expected.entrySet()) {
            String got = actual.get(e.getKey());
            // Values are compared as readR normalises them, so 0x7F040001 equals 0x7f040001, but
            // the decimal 2130968577 does not match that same id in hex.
            if (got != null && !got.equals(e.getValue())) {
                wrong.add(e.getKey() + ": R.java " + e.getValue() + ", aapt " + got);
            }
        }
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("resource ids differ from R.java:\n  " + String.join("\n  ", wrong));
        }
    }

    static Map<String, String> readR(Path file) throws IOException {
        Map<String, String> values = new HashMap<>();
        // Block comments are stripped so that commented-out fields are not read.
        String text = Files.readString(file).replaceAll("/\\*[\\s\\S]*?\\*/", "");
        Pattern field = Pattern.compile("static (?:final )?int(\\[\\])? (\\w+)\\s*=\\s*([^;]+);");
        // Each chunk after a "class " starts with a nested class name, which becomes the type,
        // such as drawable.
        String[] classes = text.split("class ");
        for (String cls : classes) {
            String type = cls.replaceAll("(?s)^(\\w+).*", "$1");
            Matcher m = field.matcher(cls);
            while (m.find()) {
                // The key is type.name, such as drawable.icon. The value is the initializer
                // without whitespace, lower-cased, so an int[] gives for example
                // {0x7f010000,0x7f010001}.
                values.put(type + "." + m.group(2), m.group(3).replaceAll("\\s", "").toLowerCase());
            }
        }
        return values;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child path before its parent, so every folder is empty by
            // the time it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
