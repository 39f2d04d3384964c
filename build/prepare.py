#!/usr/bin/env python3
"""Lays out the sources, unpacks the AARs and links the app's resources with theirs through
Debian's aapt.

Called by the pom in generate-sources. It copies src/main/java, less the files that
the lists in build/excluded/ name (a path a line, `#` starts a comment), and stubs/ to target/build-src;
it unpacks each AAR that Maven copied to
target/aar-files, takes its classes.jar and libs/*.jar into target/classes, then pins every resource that a given R class of the
sources names (com.lenovo.club.app.R, the modules' R classes) to that class's number through
aapt2's stable ids, links src/main/res with each unpacked AAR's res/, keeps the R classes that
aapt2 makes for the AARs' packages (the given R classes stay as they are), and writes
Robolectric's test_config.properties.
Usage: prepare.py BASEDIR TARGETDIR
"""
import glob, io, os, struct, re, subprocess, sys, shutil, zipfile
import xml.etree.ElementTree as ET

base, target = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src/main/java")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")
aars = os.path.join(target, "aars")
gen = os.path.join(target, "aapt-gen")
build_src = os.path.join(target, "build-src")
framework = "/usr/share/android-framework-res/framework-res.apk"

FIELD = re.compile(r"public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")
CLASS = re.compile(r"public\s+(?:static\s+)?(?:final\s+)?(?:static\s+)?class\s+(\w+)")


def given_r_classes():
    """Packages and files of the R classes that the sources hold."""
    out = {}
    for root, _, files in os.walk(src):
        if "R.java" in files:
            path = os.path.join(root, "R.java")
            pkg = os.path.relpath(root, src).replace(os.sep, ".")
            out[pkg] = path
    return out


def read_ids(path):
    ids, kind = {}, None
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            m = CLASS.search(line)
            if m and m.group(1) != "R":
                kind = m.group(1)
                continue
            m = FIELD.search(line)
            if m and kind and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


ARRAY = re.compile(r"public\s+static\s+(?:final\s+)?int\[\]\s+(\w+)\s*=\s*(?:new\s+int\[\]\s*)?\{([^}]*)\}")
INDEX = re.compile(r"public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(\d+)\s*;")


def styleable_attrs(path, ids):
    """(attr, name) -> number of every attribute that a styleable of the R class holds: the number
    at the index that the field Styleable_name gives in the array Styleable (an R.attr.x item
    read through ids). Framework attributes (android_x) are left to the framework."""
    text = open(path, encoding="utf-8").read()
    start = text.find("class styleable")
    if start < 0:
        return {}
    depth, end = 0, text.index("{", start)
    for end in range(end, len(text)):
        depth += {"{": 1, "}": -1}.get(text[end], 0)
        if depth == 0:
            break
    body = text[start:end]
    arrays = {}
    for name, items in ARRAY.findall(body):
        arrays[name] = [ids.get(("attr", i.strip()[7:])) if i.strip().startswith("R.attr.")
                        else None if i.strip().startswith("android.") else int(i, 0)
                        for i in items.split(",") if i.strip()]
    out = {}
    for field, index in INDEX.findall(body):
        owners = [a for a in arrays if field.startswith(a + "_")]
        if not owners:
            continue
        owner = max(owners, key=len)
        attr, numbers = field[len(owner) + 1:], arrays[owner]
        if not attr.startswith("android_") and int(index) < len(numbers) and numbers[int(index)]:
            out[("attr", attr)] = numbers[int(index)]
    return out


def res_dirs():
    dirs = [app_res] if os.path.isdir(app_res) else []
    pkgs = []
    if os.path.isdir(aars):
        for name in sorted(os.listdir(aars)):
            d = os.path.join(aars, name)
            man = os.path.join(d, "AndroidManifest.xml")
            if os.path.isfile(man):
                m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
                if m:
                    pkgs.append(m.group(1))
            if os.path.isdir(os.path.join(d, "res")):
                dirs.append(os.path.join(d, "res"))
    return dirs, pkgs


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool",
              "integer": "integer", "array": "array", "string-array": "array",
              "integer-array": "array", "style": "style", "attr": "attr", "plurals": "plurals",
              "fraction": "fraction", "id": "id", "drawable": "drawable"}


def defined(dirs):
    """(type, name) of every resource that the res dirs define."""
    out = set()
    for d in dirs:
        for sub in os.listdir(d):
            kind = sub.split("-")[0]
            folder = os.path.join(d, sub)
            for f in os.listdir(folder):
                path = os.path.join(folder, f)
                if kind != "values":
                    out.add((kind, f.split(".")[0]))
                if not f.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8", errors="replace").read()
                for m in re.finditer(r'@\+id/([\w.]+)', text):
                    out.add(("id", m.group(1)))
                if kind != "values":
                    continue
                try:
                    root = ET.fromstring(text)
                except ET.ParseError as e:
                    sys.exit("prepare.py: cannot parse %s: %s" % (path, e))
                for el in root:
                    tag, name = el.tag, el.get("name")
                    if not name or tag == "public":
                        continue
                    if tag == "item":
                        if el.get("type"):
                            out.add((el.get("type"), name))
                    elif tag == "declare-styleable":
                        for attr in el.findall("attr"):
                            if not attr.get("name", "").startswith("android:"):
                                out.add(("attr", attr.get("name")))
                    elif tag in VALUE_TAGS:
                        out.add((VALUE_TAGS[tag], name))
    return out


def unpack_aars():
    files = os.path.join(target, "aar-files")
    classes = os.path.join(target, "classes")
    # No class of an earlier build stays behind: a file left out since must not be found.
    for folder in (classes, os.path.join(target, "kotlin-classes")):
        shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(classes)
    for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        dest = os.path.join(aars, name[:-4])
        stamp = os.path.join(dest, ".unpacked")
        with zipfile.ZipFile(os.path.join(files, name)) as aar:
            if not os.path.exists(stamp):
                shutil.rmtree(dest, ignore_errors=True)
                aar.extractall(dest)
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for item in jar.namelist():
                            if item.endswith("/") or item.startswith("META-INF/") and not (
                                    item.endswith(".kotlin_module") or "/services/" in item):
                                continue
                            if "/services/" in item:
                                # Several AARs may register services under one name.
                                path = os.path.join(classes, item)
                                os.makedirs(os.path.dirname(path), exist_ok=True)
                                with open(path, "ab") as fh:
                                    fh.write(jar.read(item) + b"\n")
                            else:
                                jar.extract(item, classes)
        values = os.path.join(dest, "res", "values")
        for f in os.listdir(values) if os.path.isdir(values) else []:
            path = os.path.join(values, f)
            text = open(path, encoding="utf-8").read()
            # This aapt takes <item type="id"> but not the short form <id> of newer AARs, nor a
            # format on a framework attribute that a styleable names again.
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<attr format="[a-z|]+" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', fixed)
            # Nor android:lStar, a framework attribute of Android 12 (API 31) that its framework-res
            # (Android 10's) lacks: androidx.core 1.7+ names it in its ColorStateListItem styleable.
            # The link goes without it; restore_lstar puts it back into the R classes made.
            fixed = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)
        # nor a layout's reference to an id that a later line of it declares
        for folder in glob.glob(os.path.join(dest, "res", "layout*")):
            for f in os.listdir(folder):
                path = os.path.join(folder, f)
                text = open(path, encoding="utf-8").read()
                if '"@id/' in text:
                    open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
        open(stamp, "w").close()


def copy_sources():
    excluded = set()
    lists = os.path.join(base, "build", "excluded")
    # For work on the gaps: CLUB_BUILD_ALL=1 compiles every file, CLUB_EXCLUDE_FILE=F leaves out
    # only the files that F names.
    names = [os.path.join(lists, n) for n in sorted(os.listdir(lists))]
    if os.environ.get("CLUB_BUILD_ALL"):
        names = []
    if os.environ.get("CLUB_EXCLUDE_FILE"):
        names.append(os.environ["CLUB_EXCLUDE_FILE"])
    for name in names:
        with open(name, encoding="utf-8") as fh:
            for line in fh:
                line = line.split("#", 1)[0].strip()
                if line:
                    excluded.add(line)
    shutil.rmtree(build_src, ignore_errors=True)
    for top in (src, os.path.join(base, "stubs")):
        for root, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), top)
                if top == src and rel in excluded:
                    continue
                dest = os.path.join(build_src, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(os.path.join(root, f), dest)


RELOCATE = [(b"org/apache/http/", b"com/apache/http/"), (b"org.apache.http.", b"com.apache.http.")]


def relocate_name(data):
    for old, new in RELOCATE:
        data = data.replace(old, new)
    return data


def relocate_class(data):
    """Renames the packages in a class file's constant pool."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2,
             17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = relocate_name(data[pos + 3:pos + 3 + length])
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def relocate_jars():
    """The code names Apache HttpClient as com.apache.http: its jars are taken into target/classes
    under that name."""
    folder = os.path.join(target, "relocate")
    classes = os.path.join(target, "classes")
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        with zipfile.ZipFile(os.path.join(folder, name)) as jar:
            for item in jar.namelist():
                if item.endswith("/") or item.startswith("META-INF/"):
                    continue
                data = jar.read(item)
                if item.endswith(".class"):
                    data = relocate_class(data)
                dest = os.path.join(classes, relocate_name(item.encode()).decode())
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "wb") as fh:
                    fh.write(data)


LSTAR = 0x01010647  # android.R.attr.lStar (API 31 on; the tests' framework, android-all 15, has it)


def restore_lstar(path):
    """Puts android:lStar, which unpack_aars took out of androidx.core's res before the link, back
    into an R class's ColorStateListItem styleable as a link against API 31's framework makes it:
    its number in order in the array, ColorStateListItem_android_lStar at that index, the later
    indices one on. androidx.core's colour state list inflater reads it on API 31 and later."""
    text = open(path, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] ColorStateListItem=\{)([^}]*)(\})", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        return
    numbers = [int(n, 0) for n in m.group(2).replace(",", " ").split()]
    at = sum(1 for n in numbers if n < LSTAR)
    numbers.insert(at, LSTAR)
    text = text[:m.start(2)] + "\n      " + ", ".join("0x%08x" % n for n in numbers) + "\n    " + text[m.end(2):]
    text = re.sub(r"public static final int ColorStateListItem_(\w+)=(\d+);",
                  lambda f: "public static final int ColorStateListItem_%s=%d;"
                  % (f.group(1), int(f.group(2)) + (int(f.group(2)) >= at)), text)
    text = text.replace("public static final int[] ColorStateListItem={",
                        "public static final int ColorStateListItem_android_lStar=%d;\n"
                        "    public static final int[] ColorStateListItem={" % at, 1)
    open(path, "w", encoding="utf-8").write(text)


def run(cmd):
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.exit("%s failed:\n%s" % (" ".join(cmd[:2]), res.stderr[-20000:]))


def main():
    copy_sources()
    unpack_aars()
    relocate_jars()
    given = given_r_classes()
    pins = {}
    for pkg in sorted(given, key=lambda p: p != "com.lenovo.club.app"):
        for key, value in read_ids(given[pkg]).items():
            pins.setdefault(key, value)
    # A custom view reads its attributes through its styleable's array: each attribute that an
    # array holds gets the array's number, unless a given R.attr field names it or its number.
    taken = set(pins.values())
    for pkg in sorted(given, key=lambda p: p != "com.lenovo.club.app"):
        for key, value in styleable_attrs(given[pkg], read_ids(given[pkg])).items():
            if key not in pins and value not in taken:
                pins[key] = value
                taken.add(value)
    dirs, pkgs = res_dirs()
    have = defined(dirs)
    by_flat = {}
    for kind, name in have:
        by_flat.setdefault((kind, name.replace(".", "_")), name)
    used = {}
    stable = []
    for (kind, flat), value in sorted(pins.items(), key=lambda kv: kv[1]):
        name = by_flat.get((kind, flat))
        if name is None:
            continue
        if value in used:
            print("prepare.py: %s/%s and %s share 0x%08x; the second stays unpinned"
                  % (kind, name, used[value], value), file=sys.stderr)
            continue
        used[value] = "%s/%s" % (kind, name)
        stable.append("com.lenovo.club.app:%s/%s = 0x%08x" % (kind, name, value))
    work = os.path.join(target, "aapt2")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    ids = os.path.join(work, "stable-ids.txt")
    with open(ids, "w", encoding="utf-8") as fh:
        fh.write("\n".join(stable) + "\n")

    # The AARs' res first, the app's last, so that the app's values win.
    compiled = []
    for i, d in enumerate(dirs[1:] + dirs[:1]):
        out = os.path.join(work, "%03d.zip" % i)
        run(["aapt2", "compile", "--dir", d, "-o", out])
        compiled.append(out)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    extra = [p for p in dict.fromkeys(pkgs) if p not in given and p != "com.lenovo.club.app"]
    cmd = ["aapt2", "link", "--auto-add-overlay", "--no-version-vectors", "--stable-ids", ids,
           "--manifest", manifest, "-I", framework, "--java", gen, "-o", apk]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    for c in compiled:
        cmd += ["-R", c]
    run(cmd)
    # Keep the given R classes: copy only the R classes of the AARs' packages.
    lstar = any("styleable ColorStateListItem_android_lStar" in open(t, encoding="utf-8").read()
                for t in glob.glob(os.path.join(aars, "*", "R.txt")))
    for root, _, files in os.walk(gen):
        pkg = os.path.relpath(root, gen).replace(os.sep, ".")
        if "R.java" in files and pkg not in given:
            if lstar:
                restore_lstar(os.path.join(root, "R.java"))
            dest = os.path.join(build_src, os.path.relpath(root, gen))
            os.makedirs(dest, exist_ok=True)
            shutil.copy(os.path.join(root, "R.java"), dest)

    tools = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w", encoding="utf-8") as fh:
        fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                 "android_custom_package=com.lenovo.club.app\n" % (manifest, apk))
    print("prepare.py: %d resources pinned, %d AAR packages" % (len(used), len(extra)))


main()
