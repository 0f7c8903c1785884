#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

1. Puts the classes of each AAR (copied to target/aars by maven-dependency-plugin) on the class
   path: classes.jar and libs/*.jar are unzipped into target/classes (test-only AARs into
   target/test-classes).
2. Makes R.java and the resource package (target/resources.ap_) with Debian's aapt: the app's
   src/main/res first, then each AAR's res rewritten into what aapt 1 reads, then the ids that
   the resources reference, linked against Debian's framework-res.apk and a small "android"
   package that holds the API 31+ framework resources the AARs reference, with android-all's ids.
3. Writes Robolectric's test_config.properties.
4. Links src/main/java into target/build-src, less the files listed in build/excluded.txt.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PKG = "com.zenvovia.happy.look"


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(T, "tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for e in j.namelist():
                        if e.endswith("/") or e == "module-info.class" or re.match(r"META-INF/.*\.(SF|RSA|DSA|MF)$", e):
                            continue
                        j.extract(e, dest)
                os.remove(tmp)


def classes():
    stamp = os.path.join(T, "aars", ".unzipped")
    if os.path.exists(stamp):
        return
    main = set(os.listdir(os.path.join(T, "aars", "main")))
    for a in sorted(main):
        unzip_classes(os.path.join(T, "aars", "main", a), os.path.join(T, "classes"))
    for a in sorted(set(os.listdir(os.path.join(T, "aars", "test"))) - main):
        unzip_classes(os.path.join(T, "aars", "test", a), os.path.join(T, "test-classes"))
    open(stamp, "w").close()


ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)


def rewrite_values(text, defined, own):
    """Makes an AAR's values XML readable by aapt 1. An attr that an earlier AAR already defines
    (media3-ui and exoplayer-ui share names with other formats) is only referenced here."""
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"></id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def attr(m, in_styleable):
        name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        has_def = "format=" in m.group(1) or (m.group(3) or "").strip()
        if name.startswith("android:"):
            return '<attr name="%s"/>' % name if in_styleable else m.group(0)
        if has_def and name in defined:
            return '<attr name="%s"/>' % name if in_styleable else ""
        if has_def:
            own.add(name)
        return m.group(0)

    parts = re.split(r"(<declare-styleable.*?</declare-styleable>)", text, flags=re.S)
    text = "".join(ATTR.sub(lambda m: attr(m, p.startswith("<declare-styleable")), p) for p in parts)
    return text, macros


def resources():
    # media3-ui before exoplayer-ui: both name their layouts exo_*, and the app inflates media3 views
    aars = sorted(os.listdir(os.path.join(T, "aars", "main")), key=lambda a: (a.startswith("exoplayer-"), a))
    out = os.path.join(T, "aar-res")
    shutil.rmtree(out, ignore_errors=True)
    dirs, packages, macros, defined = [], [], {}, set()
    for a in aars:
        with zipfile.ZipFile(os.path.join(T, "aars", "main", a)) as z:
            names = z.namelist()
            if "R.txt" in names and z.read("R.txt").strip():
                m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
                packages.append(m.group(1).decode())
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res:
                continue
            d = os.path.join(out, a[:-4])
            own = set()
            for n in res:
                data = z.read(n)
                p = os.path.join(d, n)
                os.makedirs(os.path.dirname(p), exist_ok=True)
                if n.startswith("res/values") and n.endswith(".xml"):
                    text, mac = rewrite_values(data.decode("utf-8"), defined, own)
                    macros.update(mac)
                    data = text.encode("utf-8")
                with open(p, "wb") as f:
                    f.write(data)
            defined |= own
            dirs.append(os.path.join(d, "res"))
    # macros are inlined where they are used
    app_res = os.path.join(BASE, "src", "main", "res")
    all_dirs = ([app_res] if os.path.isdir(app_res) else []) + dirs
    ids, android_refs = set(), set()
    for d in dirs:
        for root, _, files in os.walk(d):
            for fn in files:
                p = os.path.join(root, fn)
                if not fn.endswith(".xml"):
                    continue
                text = open(p, encoding="utf-8").read()
                if macros and "@macro/" in text:
                    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
                    open(p, "w", encoding="utf-8").write(text)
    for d in all_dirs:
        for root, _, files in os.walk(d):
            for fn in files:
                if fn.endswith(".xml"):
                    text = open(os.path.join(root, fn), encoding="utf-8").read()
                    ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', text))
                    ids.update(re.findall(r">@\+?id/([A-Za-z0-9_.]+)<", text))
                    android_refs.update(re.findall(r"[@?]android:(color|attr)/([A-Za-z0-9_]+)", text))
                    android_refs.update(("attr", n) for n in re.findall(r'android:([A-Za-z_]+)=', text))
                    android_refs.update(("attr", n) for n in re.findall(r'name="android:([A-Za-z_]+)"', text))
    ids_dir = os.path.join(T, "res-ids")
    os.makedirs(os.path.join(ids_dir, "values"), exist_ok=True)
    with open(os.path.join(ids_dir, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    ext = android_ext(android_refs)
    gen = os.path.join(T, "generated-sources", "r")
    raw = os.path.join(T, "r-raw")
    for d in (gen, raw):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml")]
    for d in all_dirs + [ids_dir]:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-I", ext, "-J", raw, "--extra-packages", ":".join(sorted(set(packages) - {PKG})),
            "-F", os.path.join(T, "resources.ap_")]
    run(cmd)
    # javadoc makes up most of R.java; kotlinc reads only the app's own R
    for root, _, files in os.walk(raw):
        for fn in files:
            p = os.path.join(root, fn)
            text = open(p, encoding="utf-8").read()
            text = re.sub(r"/\*\*.*?\*/\s*", "", text, flags=re.S)
            rel = os.path.relpath(p, raw)
            kind = "app" if rel == os.path.join(*PKG.split("."), "R.java") else "libs"
            dest = os.path.join(gen, kind, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            open(dest, "w", encoding="utf-8").write(text)


def android_ext(refs):
    """A resource package named android with the API 31+ framework resources that the AARs use."""
    have = set()
    for line in run(["aapt", "dump", "resources", FRAMEWORK]).splitlines():
        m = re.match(r"\s+spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):", line)
        if m:
            have.add((m.group(1), m.group(2)))
    jar = os.path.join(T, "tools", "android-all.jar")
    entries = []
    for kind in ("attr", "color"):
        out = run(["javap", "-constants", "-cp", jar, "android.R$" + kind])
        for name, val in re.findall(r"public static final int (\w+) = (-?\d+);", out):
            if (kind, name) in refs and (kind, name) not in have:
                entries.append((kind, name, int(val) & 0xFFFFFFFF))
    d = os.path.join(T, "android-ext")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    body = []
    for kind, name, val in entries:
        body.append(f'<attr name="{name}" format="float|color|reference|dimension|integer|string|boolean"/>' if kind == "attr"
                    else f'<color name="{name}">#ff000000</color>')
        body.append(f'<public type="{kind}" name="{name}" id="0x{val:08x}"/>')
    open(os.path.join(d, "res", "values", "values.xml"), "w").write("<resources>\n" + "\n".join(body) + "\n</resources>\n")
    open(os.path.join(d, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
    apk = os.path.join(d, "android-ext.apk")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S", os.path.join(d, "res"),
         "-F", apk])
    return apk


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_custom_package={PKG}\n")


def sources():
    src = os.path.join(BASE, "src", "main", "java")
    excluded = set()
    for line in open(os.path.join(BASE, "build", "excluded.txt")):
        line = line.split("#")[0].strip()
        if line:
            excluded.add(line)
    dest = os.path.join(T, "build-src")
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk(src):
        for fn in files:
            rel = os.path.relpath(os.path.join(root, fn), src)
            if rel in excluded or not fn.endswith((".java", ".kt")):
                continue
            p = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            os.symlink(os.path.join(root, fn), p)


if __name__ == "__main__":
    classes()
    resources()
    test_config()
    sources()
