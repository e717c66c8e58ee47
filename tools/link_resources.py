#!/usr/bin/env python3
"""The build's resource step (run by pom.xml in generate-sources).

Unpacks each AAR that Maven copied (classes onto the class output, res/ kept for aapt), writes
the AARs' value resources in the forms that Debian's aapt 1 reads, links them with src/main/res
into R classes and the resource APK, and writes the test_config.properties that points
Robolectric at that APK.

Usage: link_resources.py BUILD_DIR FRAMEWORK_APK OWN_PACKAGES GIVEN_PACKAGES
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

build, framework, own, given = sys.argv[1:5]
given = set(given.split())


def unpack(kind, classes):
    for aar in sorted(glob.glob(f"{build}/aar-files/{kind}/*.aar")):
        d = f"{build}/aar/{kind}/{os.path.basename(aar)[:-4]}"
        if os.path.isdir(d):
            continue
        zipfile.ZipFile(aar).extractall(d)
        for jar in [f"{d}/classes.jar"] + glob.glob(f"{d}/libs/*.jar"):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist()
                                          if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        for values in glob.glob(f"{d}/res/values*/*.xml"):
            fix_values(values)
        declare_ids(f"{d}/res")


def declare_ids(res):
    """aapt 1 reads a layout's @id/x only once x is declared; newer tools allow a later @+id/x."""
    ids = set()
    for xml in glob.glob(f"{res}/*/*.xml"):
        ids |= set(re.findall(r'"@id/(\w+)"', open(xml, encoding="utf-8").read()))
    if ids:
        os.makedirs(f"{res}/values", exist_ok=True)
        with open(f"{res}/values/aapt1_ids.xml", "w", encoding="utf-8") as f:
            f.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids))
                    + "</resources>\n")


def fix_values(path):
    """aapt 1 knows no <id name=.../> short form and refuses an attr listed twice in a styleable."""
    text = open(path, encoding="utf-8").read()
    new = re.sub(r"<id name=", '<item type="id" name=', text)
    new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
    new = re.sub(r'<attr (name="android:[^"]+") format="[^"]*"', r"<attr \1", new)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)

    new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)


def package_of(d):
    m = re.search(r'package="([^"]+)"', open(f"{d}/AndroidManifest.xml", encoding="utf-8").read())
    return m.group(1)


def own_res():
    """aapt 1 knows no res/navigation: its graphs are linked as xml resources, named R.navigation too."""
    graphs = sorted(glob.glob("src/main/res/navigation/*.xml"))
    if not graphs:
        return "src/main/res", []
    merged = f"{build}/res"
    shutil.rmtree(merged, ignore_errors=True)
    shutil.copytree("src/main/res", merged, ignore=shutil.ignore_patterns("navigation"))
    os.makedirs(f"{merged}/xml", exist_ok=True)
    for g in graphs:
        shutil.copy(g, f"{merged}/xml/")
    return merged, [os.path.basename(g)[:-4] for g in graphs]


def alias_navigation(names):
    path = f"{build}/generated-sources/r/net/talritor/bluetticloud/R.java"
    text = open(path, encoding="utf-8").read()
    fields = "".join(f"        public static final int {n} = xml.{n};\n" for n in names)
    text = text.replace("public final class R {", "public final class R {\n    public static final class navigation {\n"
                        + fields + "    }", 1)
    open(path, "w", encoding="utf-8").write(text)


unpack("main", f"{build}/classes")
unpack("test", f"{build}/test-classes")
app_res, graphs = own_res()
res, packages = ["-S", app_res], own.split(":")
for d in sorted(glob.glob(f"{build}/aar/main/*")):
    if os.path.isdir(f"{d}/res"):
        res += ["-S", f"{d}/res"]
    if package_of(d) not in given | set(packages):
        packages.append(package_of(d))
os.makedirs(f"{build}/generated-sources/r", exist_ok=True)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", *res, "-I", framework,
                "-J", f"{build}/generated-sources/r", "-F", f"{build}/resources.ap_",
                "--extra-packages", ":".join(packages)], check=True)
if graphs:
    alias_navigation(graphs)
os.makedirs(f"{build}/test-classes/com/android/tools", exist_ok=True)
with open(f"{build}/test-classes/com/android/tools/test_config.properties", "w") as f:
    f.write(f"android_resource_apk={os.path.abspath(build)}/resources.ap_\n"
            f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
            "android_custom_package=net.talritor.bluetticloud\n")
