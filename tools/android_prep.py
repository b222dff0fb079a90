#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources.

- unzips each AAR of target/aar-files and puts its classes.jar and libs/*.jar into target/classes;
- makes each AAR's res readable by Debian's aapt v1 (fix_res) and links them with the app's res,
  manifest and assets against Debian's framework-res.apk into target/android/resources.ap_;
- writes R for the app package, and for each library package an R with the symbols of its R.txt;
- writes BuildConfig, and the test_config.properties that points Robolectric at the manifest and .ap_.

usage: android_prep.py BASEDIR TARGET PACKAGE VERSION_CODE VERSION_NAME SERVER_URL [NAME=VALUE ...]
(each NAME=VALUE becomes a String field of BuildConfig)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # what framework-res.apk knows


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))


def drop_new_attrs(text, known):
    """Attributes newer than framework-res.apk (android:lStar …) leave styleables, styles and views."""
    unknown = lambda m: "" if m.group(1) not in known else m.group(0)
    text = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>', unknown, text)
    text = re.sub(r'<item name="android:([A-Za-z0-9_]+)">[^<]*</item>', unknown, text)
    return re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', unknown, text)


def stubbed_classes(base):
    """Classes that stubs/lib stands in for: the library's own copies stay out of the class path."""
    lib = os.path.join(base, "stubs", "lib")
    return {os.path.relpath(p, lib)[:-5] for p in glob.glob(os.path.join(lib, "**", "*.java"), recursive=True)}


def unzip_jar(jar, dest, skip):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if (n.startswith("META-INF/") and not n.endswith(".kotlin_module")) or n.endswith("/") \
                    or n.split("$")[0].removesuffix(".class") in skip:
                continue
            z.extract(n, dest)


def api_of(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def fix_values(text):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<fraction name="\1">\2</fraction>', text)
    return text, macros


def fix_res(src, dest, fractions, macros):
    for folder in sorted(os.listdir(src)):
        if api_of(folder) > MAX_API:
            continue
        for f in sorted(os.listdir(os.path.join(src, folder))):
            with open(os.path.join(src, folder, f), "rb") as fh:
                data = fh.read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text, m = fix_values(text)
                    macros.update(m)
                    fractions.update(re.findall(r'<fraction name="([^"]+)"', text))
                else:
                    text = re.sub(r'"@id/', '"@+id/', text)
                data = drop_new_attrs(text, KNOWN).encode("utf-8")
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            with open(os.path.join(dest, folder, f), "wb") as fh:
                fh.write(data)


def rewrite_refs(dest, fractions, macros):
    for path in glob.glob(os.path.join(dest, "*", "*.xml")):
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        new = re.sub(r"@dimen/([A-Za-z0-9_.]+)",
                     lambda m: "@fraction/" + m.group(1) if m.group(1) in fractions else m.group(0), new)
        # styleable attrs declared twice in one library (with and without a format) keep the first
        if "/values" in path:
            seen, styleable = set(), [None]

            def once(m):
                # keyed by the enclosing styleable: an android attr that two styleables share stays in both
                if m.group(1) is not None or m.group(2):
                    styleable[0] = m.group(1)
                    return m.group(0)
                key = (styleable[0], m.group(3))
                if key in seen:
                    return ""
                seen.add(key)
                return m.group(0)
            new = re.sub(r'<declare-styleable name="([^"]+)"|(</declare-styleable>)|<attr name="(android:[^"]+)"\s*/>',
                         once, new)
        if new != text:
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(new)


def read_symbols(path):
    """R.txt lines: 'int type name value' and 'int[] styleable name { a, b }'."""
    syms = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(gen, package, names, symbols, final):
    types = {}
    for (typ, name) in sorted(names):
        # an android attr newer than framework-res.apk (android:lStar) reads as the library's own attr
        key = (typ, name) if (typ, name) in symbols else (typ, name.replace("_android_", "_"))
        if key in symbols and (key[1] == name or typ == "styleable"):
            types.setdefault(typ, []).append((name,) + symbols[key])
    mod = "public static final" if final else "public static"
    out = [f"package {package};", "", "public final class R {"]
    for typ in sorted(types):
        out.append(f"  public static final class {typ} {{")
        for name, kind, value in types[typ]:
            out.append(f"    {mod} {kind} {name} = {value};")
        out.append("  }")
    out.append("}")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as fh:
        fh.write("\n".join(out) + "\n")


def main():
    base, target, package, version_code, version_name, server_url = sys.argv[1:7]
    android = os.path.join(target, "android")
    libs = os.path.join(android, "libs")
    classes = os.path.join(target, "classes")
    gen = os.path.join(target, "generated-sources", "r")
    aars = sorted(glob.glob(os.path.join(target, "aar-files", "*.aar")))
    stamp = os.path.join(libs, ".done")
    skip = stubbed_classes(base)
    listing = "kotlin_module\n" + "\n".join(os.path.basename(a) for a in aars) + "\n" + "\n".join(sorted(skip))
    if not (os.path.exists(stamp) and open(stamp).read() == listing
            and os.path.exists(os.path.join(classes, "androidx"))):
        global KNOWN
        KNOWN = framework_attrs()
        shutil.rmtree(libs, ignore_errors=True)
        os.makedirs(classes, exist_ok=True)
        for aar in aars:
            name = os.path.basename(aar)[:-4]
            out = os.path.join(libs, name)
            with zipfile.ZipFile(aar) as z:
                z.extractall(os.path.join(out, "raw"))
            raw = os.path.join(out, "raw")
            for jar in [os.path.join(raw, "classes.jar")] + glob.glob(os.path.join(raw, "libs", "*.jar")):
                if os.path.exists(jar):
                    unzip_jar(jar, classes, skip)
            if os.path.isdir(os.path.join(raw, "res")) and os.listdir(os.path.join(raw, "res")):
                fractions, macros = set(), {}
                fix_res(os.path.join(raw, "res"), os.path.join(out, "res"), fractions, macros)
                rewrite_refs(os.path.join(out, "res"), fractions, macros)
        with open(stamp, "w") as fh:
            fh.write(listing)

    # link: the app's res first (it wins), then each library's
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", android,
           "-F", os.path.join(android, "resources.ap_")]
    if os.path.isdir(os.path.join(base, "src", "main", "res")):
        cmd += ["-S", os.path.join(base, "src", "main", "res")]
    for res in sorted(glob.glob(os.path.join(libs, "*", "res"))):
        cmd += ["-S", res]
    if os.path.isdir(os.path.join(base, "src", "main", "assets")):
        cmd += ["-A", os.path.join(base, "src", "main", "assets")]
    subprocess.run(cmd, check=True, stdout=subprocess.DEVNULL)

    # library R classes: each with the symbols its R.txt names, ids from the app's table
    symbols = read_symbols(os.path.join(android, "R.txt"))
    per_package = {}
    for lib in sorted(glob.glob(os.path.join(libs, "*"))):
        raw = os.path.join(lib, "raw")
        rtxt = os.path.join(raw, "R.txt")
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
            continue
        m = re.search(r'package="([^"]+)"', open(os.path.join(raw, "AndroidManifest.xml"), encoding="utf-8").read())
        if m and m.group(1) != package:
            per_package.setdefault(m.group(1), set()).update(read_symbols(rtxt).keys())
    for pkg, names in per_package.items():
        write_r(gen, pkg, names, symbols, False)

    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    host = re.sub(r"^https?://", "", server_url)
    extra = "".join(f'  public static final String {a.split("=", 1)[0]} = "{a.split("=", 1)[1]}";\n' for a in sys.argv[7:])
    with open(os.path.join(d, "BuildConfig.java"), "w", encoding="utf-8") as fh:
        fh.write(f"""package {package};

public final class BuildConfig {{
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "{package}";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = {version_code};
  public static final String VERSION_NAME = "{version_name}";
  /** The app's servers: the build points them all at one place (the stand-in server here). */
  public static final String SERVER_URL = "{server_url}";
  public static final String SERVER_HOST = "{host}";
{extra}}}
""")

    props = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as fh:
        fh.write(f"android_merged_manifest={os.path.join(base, 'src', 'main', 'AndroidManifest.xml')}\n"
                 f"android_resource_apk={os.path.join(android, 'resources.ap_')}\n"
                 f"android_custom_package={package}\n")


if __name__ == "__main__":
    main()
