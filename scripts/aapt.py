#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, makes R
and target/resources.ap_ with Debian's aapt (v1), and writes each library's R class.

Usage: python3 scripts/aapt.py <framework-res.apk>   (from the project folder)
"""
import os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = "com.shengcai.jilu"
TARGET = "target"
GEN = os.path.join(TARGET, "generated-sources", "r")


def read_paths(name):
    with open(os.path.join(TARGET, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if not entry.endswith("/") and not entry.endswith("module-info.class"):
                z.extract(entry, dest)


def unpack(aar, classes_dir):
    """Unpacks one AAR under target/aars/ and its jars into classes_dir; returns its folder."""
    folder = os.path.join(TARGET, "aars", os.path.basename(aar)[:-4])
    shutil.rmtree(folder, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(folder)
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            extract_jar(jar, classes_dir)
    return folder


def patch_resources(res):
    """aapt v1 rejects three forms that the libraries use; rewrite them in the unpacked copies."""
    for root, _, files in os.walk(res):
        for name in files:
            path = os.path.join(root, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            if os.path.basename(root).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def symbols(path):
    """Reads an R.txt into {(type, name): (java type, value)}."""
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_library_r(package, lib_symbols, app_symbols):
    types = {}
    for (kind, name) in lib_symbols:
        if (kind, name) in app_symbols:
            types.setdefault(kind, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(types):
        lines.append("    public static final class %s {" % kind)
        for name in types[kind]:
            java_type, value = app_symbols[(kind, name)]
            lines.append("        public static final %s %s = %s;" % (java_type, name, value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    framework = sys.argv[1]
    main_paths = read_paths("aars-main.txt")
    test_only = [p for p in read_paths("aars-test.txt") if p not in main_paths]
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    libraries = [unpack(p, classes) for p in main_paths if p.endswith(".aar")]
    for p in test_only:
        if p.endswith(".aar"):
            unpack(p, os.path.join(TARGET, "test-classes"))

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", "src/main/AndroidManifest.xml", "-I", framework,
               "-J", GEN, "-F", os.path.join(TARGET, "resources.ap_"),
               "--output-text-symbols", TARGET, "-S", "src/main/res", "-A", "src/main/assets"]
    for lib in libraries:
        res = os.path.join(lib, "res")
        if os.path.isdir(res):
            patch_resources(res)
            command += ["-S", res]
        assets = os.path.join(lib, "assets")
        if os.path.isdir(assets):
            command += ["-A", assets]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    subprocess.run(command, check=True)

    app_symbols = symbols(os.path.join(TARGET, "R.txt"))
    for lib in libraries:
        r_txt = os.path.join(lib, "R.txt")
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.isfile(r_txt) or not os.path.isfile(manifest):
            continue
        with open(manifest, encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package != APP_PACKAGE:
            write_library_r(package, symbols(r_txt), app_symbols)


if __name__ == "__main__":
    main()
