#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Unpacks the AARs that Maven resolved (their lists are written by dependency:build-classpath in
initialize), puts their classes on the class path, links src/main/res with the AARs' res/ through
Debian's aapt against framework-res.apk, and writes R for com.dz.ui, com.dz.libraries and each
AAR package. Runs again only when the AAR lists, the manifest, res/ or assets/ change.
"""
import hashlib
import os
import re
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
MAIN = os.path.join(BASE, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GENERATED = os.path.join(TARGET, "generated-sources", "r")
UNPACKED = os.path.join(TARGET, "aar")


def aar_list(name):
    with open(os.path.join(TARGET, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def fingerprint(paths):
    digest = hashlib.sha1()
    for path in paths:
        digest.update(path.encode())
    for folder in ("res", "assets"):
        for root, dirs, files in sorted(os.walk(os.path.join(MAIN, folder))):
            dirs.sort()
            for name in sorted(files):
                with open(os.path.join(root, name), "rb") as f:
                    digest.update(name.encode() + f.read())
    for path in (os.path.join(MAIN, "AndroidManifest.xml"), os.path.abspath(__file__)):
        with open(path, "rb") as f:
            digest.update(f.read())
    return digest.hexdigest()


def unpack_classes(aar, folder, classes):
    with zipfile.ZipFile(aar) as z:
        z.extractall(folder)
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.endswith(("/", "MANIFEST.MF", "module-info.class")):
                        z.extract(entry, classes)


STYLEABLE = re.compile(r"<declare-styleable.*?</declare-styleable>", re.S)
ANDROID_ATTR = re.compile(r'<attr\b[^>]*name="android:[^>]*>')


def fix_values(res):
    """Rewrites the values syntax that aapt v1 rejects."""
    for root, _, files in os.walk(res):
        if not os.path.basename(root).startswith("values"):
            continue
        for name in files:
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            fixed = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = STYLEABLE.sub(lambda m: ANDROID_ATTR.sub(
                lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0)), fixed)
            if fixed != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(fixed)


def read_symbols(path):
    symbols = []
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols.append(tuple(parts[:3]) + (parts[3].strip(),))
    return symbols


def write_r(package, symbols, values):
    by_type = {}
    for kind, type_, name, _ in symbols:
        if (kind, type_, name) in values:
            by_type.setdefault(type_, []).append((kind, name, values[(kind, type_, name)]))
    folder = os.path.join(GENERATED, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    lines = ["package %s;" % package, "", "public final class R {"]
    for type_ in sorted(by_type):
        lines.append("  public static final class %s {" % type_)
        for kind, name, value in by_type[type_]:
            lines.append("    public static final %s %s = %s;" % (kind, name, value))
        lines.append("  }")
    lines.append("}")
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    main_aars = aar_list("aars-main.txt")
    test_aars = [a for a in aar_list("aars-test.txt") if a not in main_aars]
    stamp_path = os.path.join(TARGET, "android-resources.stamp")
    stamp = fingerprint(main_aars + test_aars)
    if os.path.exists(stamp_path) and open(stamp_path).read() == stamp \
            and os.path.exists(os.path.join(TARGET, "resources.ap_")):
        return 0

    res_dirs, packages, ids = [], [], set()
    for aar in main_aars + test_aars:
        folder = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
        classes = os.path.join(TARGET, "classes" if aar in main_aars else "test-classes")
        unpack_classes(aar, folder, classes)
        if aar not in main_aars:
            continue
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_values(res)
            res_dirs.append(res)
        r_txt = os.path.join(folder, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            with open(os.path.join(folder, "AndroidManifest.xml")) as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            symbols = read_symbols(r_txt)
            packages.append((package, symbols))
            ids.update(name for _, type_, name, _ in symbols if type_ == "id")

    ids_values = os.path.join(UNPACKED, "ids", "values")
    os.makedirs(ids_values, exist_ok=True)
    with open(os.path.join(ids_values, "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '  <item type="id" name="%s"/>\n' % name for name in sorted(ids)))

    os.makedirs(GENERATED, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "--extra-packages", "com.dz.libraries",
               "-M", os.path.join(MAIN, "AndroidManifest.xml"), "-S", os.path.join(MAIN, "res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-S", os.path.dirname(ids_values), "-A", os.path.join(MAIN, "assets"),
                "-I", FRAMEWORK, "-J", GENERATED, "--output-text-symbols", TARGET,
                "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)

    values = {(k, t, n): v for k, t, n, v in read_symbols(os.path.join(TARGET, "R.txt"))}
    for package, symbols in packages:
        if package not in ("com.dz.ui", "com.dz.libraries"):
            write_r(package, symbols, values)

    with open(stamp_path, "w") as f:
        f.write(stamp)
    return 0


if __name__ == "__main__":
    sys.exit(main())
