#!/usr/bin/env python3
"""Build step run by the pom at generate-sources (maven-antrun-plugin).

1. Unpacks each AAR into <build>/aars/<artifactId>, its classes.jar and libs/*.jar into <build>/classes
   (test-scope AARs into <build>/test-classes).
2. Copies the AARs' res/ into <build>/libres, rewritten where Debian's aapt v1 rejects it.
3. Runs aapt: R.java for com.privimex.beloved and every library package, and <build>/resources.ap_.
4. Compiles the R files with javac into <build>/classes (only when they changed).
5. Writes com/android/tools/test_config.properties for Robolectric.
Usage: prepare.py BUILD_DIR MAIN_AARS TEST_AARS (AAR lists separated by the path separator).
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.privimex.beloved"
# res that no app resource or theme uses: one that aapt v1 cannot link (a navigation graph), and the support
# library's, which only SmartRefreshLayout's classes need and whose names androidx's res already declares
SKIPPED_RES = {"amplifyframework-core", "lifecycle-runtime", "lifecycle-viewmodel"}  # and every support-* (support library)
RES_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu", "mipmap", "raw",
             "transition", "values", "xml"}
build = os.path.abspath(sys.argv[1])
main_aars = [p for p in sys.argv[2].split(os.pathsep) if p.endswith(".aar")]
test_aars = [p for p in sys.argv[3].split(os.pathsep) if p.endswith(".aar")] if len(sys.argv) > 3 else []


def artifact_name(path):
    # <repo>/<group path>/<artifactId>/<version>/<artifactId>-<version>.aar: <group's last part>-<artifactId>
    artifact_dir = os.path.dirname(os.path.dirname(path))
    return os.path.basename(os.path.dirname(artifact_dir)) + "-" + os.path.basename(artifact_dir)


def unpack(aars, classes):
    os.makedirs(classes, exist_ok=True)
    found = []
    for aar in aars:
        name = artifact_name(aar)
        dest = os.path.join(build, "aars", name)
        stamp = os.path.join(dest, ".stamp")
        if not os.path.exists(stamp) or open(stamp).read() != aar:
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            if info.filename.startswith("META-INF/") and not info.filename.endswith(
                                    (".kotlin_module", ".version")) and "services/" not in info.filename:
                                continue
                            z.extract(info, classes)
            open(stamp, "w").write(aar)
        found.append((name, dest))
    return found


def inline_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if not folder.startswith("values"):
                continue
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    # macros may name other macros
    for _ in range(5):
        for k, v in macros.items():
            if v.startswith("@macro/"):
                macros[k] = macros.get(v[7:], v)
    return macros


def rewrite_res(libs):
    out = os.path.join(build, "libres")
    shutil.rmtree(out, ignore_errors=True)
    res_dirs = []
    for name, dest in libs:
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res) and name not in SKIPPED_RES and not name.startswith("support-"):
            target = os.path.join(out, name)
            shutil.copytree(res, target)
            res_dirs.append(target)
    macros = inline_macros(res_dirs)
    for res in res_dirs:
        for folder in list(os.listdir(res)):
            m = re.search(r"-v(\d+)$", folder)
            if (m and int(m.group(1)) >= 31) or folder.split("-")[0] not in RES_TYPES:
                shutil.rmtree(os.path.join(res, folder))
                continue
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if not f.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                new = text
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
                new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), new)
                new = re.sub(r'android:lStar="[^"]*"', "", new)
                new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
                new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
                if folder.startswith("values"):
                    new = re.sub(r"<id name=", '<item type="id" name=', new)
                    new = re.sub(r'(<item type="id" name="[^"]+")\s*/>', r"\1/>", new)
                    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]+"', r'<attr name="\1"', new)
                    new = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"', r'<attr name="\1"', new)
                    new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>',
                                 r'<item type="dimen" name="\1">\2</item>', new)
                else:
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)
    return res_dirs


def library_package(dest):
    text = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def run_aapt(libs, res_dirs):
    rdir = os.path.join(build, "generated-sources", "r")
    new_r = os.path.join(build, "r-new")
    shutil.rmtree(new_r, ignore_errors=True)
    os.makedirs(new_r)
    packages = []
    for name, dest in libs:
        rtxt = os.path.join(dest, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = library_package(dest)
            if pkg != APP_PACKAGE and pkg not in packages:
                packages.append(pkg)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", new_r, "-F", os.path.join(build, "resources.ap_"),
           "-S", os.path.join(ROOT, "src/main/res"), "-A", os.path.join(ROOT, "src/main/assets")]
    for res in res_dirs:
        cmd += ["-S", res]
    # the code reads some ids through androidx.navigation.ui.R, whose AAR the app does not otherwise need
    packages.append("androidx.navigation.ui")
    cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    # core's ColorStateListInflaterCompat reads android_lStar, removed above for aapt v1
    for dirpath, _, files in os.walk(new_r):
        for f in files:
            path = os.path.join(dirpath, f)
            text = open(path, encoding="utf-8").read()
            m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text)
            if m and "ColorStateListItem_android_lStar" not in text:
                text = text.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar = "
                                    + m.group(1) + ";")
                open(path, "w", encoding="utf-8").write(text)
    digest = hashlib.sha1()
    for dirpath, _, files in sorted(os.walk(new_r)):
        for f in sorted(files):
            digest.update(open(os.path.join(dirpath, f), "rb").read())
    stamp = os.path.join(build, "r.sha1")
    classes = os.path.join(build, "classes")
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest() and os.path.isdir(
            os.path.join(classes, *APP_PACKAGE.split("."))):
        return
    shutil.rmtree(rdir, ignore_errors=True)
    shutil.move(new_r, rdir)
    sources = []
    for dirpath, _, files in os.walk(rdir):
        sources += [os.path.join(dirpath, f) for f in files if f.endswith(".java")]
    listing = os.path.join(build, "r-sources.txt")
    open(listing, "w").write("\n".join(sources))
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-J-Xmx2g", "-d", classes, "@" + listing], check=True)
    open(stamp, "w").write(digest.hexdigest())


def test_config():
    folder = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(build, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


libs = unpack(main_aars, os.path.join(build, "classes"))
unpack(test_aars, os.path.join(build, "test-classes"))
run_aapt(libs, rewrite_res(libs))
test_config()
