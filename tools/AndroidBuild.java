import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper run by exec-maven-plugin as a single-file Java program (java AndroidBuild.java ...),
 * so the build needs nothing but the JDK and Debian's aapt.
 *
 *   unpack-aars AAR_DIR CLASSES_OUT LIBS_OUT
 *       For every *.aar in AAR_DIR: explode classes.jar and libs/*.jar into CLASSES_OUT;
 *       copy res/, assets/ and AndroidManifest.xml to LIBS_OUT/NAME/.
 *   aapt MANIFEST APP_RES APP_ASSETS LIBS_OUT FRAMEWORK_APK GEN_DIR RES_APK [R_PACKAGE [OWN_PACKAGES]]
 *       One aapt 1 run that merges app + library resources into RES_APK and writes
 *       R.java for the app (in R_PACKAGE if given, else the manifest package) and
 *       (--extra-packages) for every library package and each of the app's own OWN_PACKAGES (colon list).
 */
public class AndroidBuild {
  public static void main(String[] a) throws Exception {
    switch (a[0]) {
      case "unpack-aars" -> unpackAars(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
      case "aapt" -> aapt(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]), Path.of(a[6]),
          Path.of(a[7]), a.length > 8 ? a[8] : null, a.length > 9 ? a[9] : "");
      default -> throw new IllegalArgumentException("unknown command " + a[0]);
    }
  }

  static void unpackAars(Path aarDir, Path classesOut, Path libsOut) throws IOException {
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path libDir = libsOut.resolve(name);
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = zip.getInputStream(e)) { explodeJar(in, classesOut); }
          } else if (n.matches("res/values[^/]*/[^/]+\\.xml")) {
            try (InputStream in = zip.getInputStream(e)) {
              Path t = safe(libDir, n);
              Files.createDirectories(t.getParent());
              Files.writeString(t, aapt1Compatible(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
          } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml")) {
            try (InputStream in = zip.getInputStream(e)) { copy(in, safe(libDir, n)); }
          }
        }
      }
    }
    System.out.println("[AndroidBuild] unpacked " + aars.size() + " AARs into " + classesOut + " and " + libsOut);
  }

  /**
   * Library values written by newer build tools use two forms aapt 1 rejects:
   * {@code <id name="x"/>} ("Found tag id where item is expected") and
   * {@code <attr format="..." name="android:x"/>} inside declare-styleable
   * ("Attribute android:x has already been defined"). Rewrite both to the classic form.
   */
  static String aapt1Compatible(String xml) {
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    xml = xml.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    return xml;
  }

  static void explodeJar(InputStream jar, Path out) throws IOException {
    try (ZipInputStream z = new ZipInputStream(jar)) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
        copy(z, safe(out, e.getName()));
      }
    }
  }

  static Path safe(Path dir, String entry) {
    Path t = dir.resolve(entry).normalize();
    if (!t.startsWith(dir.normalize())) throw new IllegalStateException("bad zip entry " + entry);
    return t;
  }

  static void copy(InputStream in, Path target) throws IOException {
    Files.createDirectories(target.getParent());
    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
  }

  static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

  static void aapt(Path manifest, Path appRes, Path appAssets, Path libsOut, Path frameworkApk, Path genDir,
      Path resApk, String rPackage, String ownPackages) throws IOException, InterruptedException {
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkApk.toString(),
        "-J", genDir.toString(), "-F", resApk.toString()));
    if (rPackage != null && !rPackage.isBlank()) { cmd.add("--custom-package"); cmd.add(rPackage); }
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    cmd.add("-S"); cmd.add(appRes.toString());          // first -S wins over later (library) ones
    List<String> packages = new ArrayList<>();
    for (String own : ownPackages.split(":")) if (!own.isBlank()) packages.add(own);
    int resDirs = 0;
    List<Path> libs;
    try (Stream<Path> s = Files.list(libsOut)) { libs = s.filter(Files::isDirectory).sorted().toList(); }
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      if (!Files.isDirectory(res)) continue;        // no resources: no R class needed
      cmd.add("-S"); cmd.add(res.toString());
      resDirs++;
      Matcher m = PACKAGE.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
      if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
    }
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    Files.createDirectories(genDir);
    Files.createDirectories(resApk.getParent());
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("[AndroidBuild] failed: " + String.join(" ", cmd));
      System.exit(rc);
    }
    System.out.println("[AndroidBuild] aapt linked app + " + resDirs + " library res dirs, R for "
        + (packages.size() + 1) + " packages -> " + resApk);
  }
}
