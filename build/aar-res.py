#!/usr/bin/env python3
# Build step (run by the pom at generate-sources): puts the AARs' classes on the compile classpath
# and makes R with Debian's aapt v1 from src/main/res and the AARs' resources.
#   aar-res.py <framework-res.apk> <target dir>
# 1. unzips each AAR's classes.jar and libs/*.jar (target/aars, the tests' in target/test-aars) into
#    target/classes (target/test-classes);
# 2. copies each app AAR's res/ into target/aar-res/<name>, rewritten so that aapt v1 (Android 10)
#    reads it (see rewrite());
# 3. runs aapt: R.java for the app into target/generated-sources/r, the binary resources into
#    target/resources.ap_ (Robolectric reads it, see test_config), and an R for each AAR package with
#    the fields its R.txt names.
import io, os, re, shutil, subprocess, sys, zipfile

framework, work = sys.argv[1:3]
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))
missing = set()  # framework attributes that API 29 lacks, made local as android_NAME
ids = set()  # the AARs' <id>s, declared in the first resource folder (in an overlay they crash aapt)


def fix_attr(m):  # android:X="…" of an attribute the framework lacks goes
    return m.group(0) if m.group(1) in known else ""


def rewrite(text, values, macros):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = text.replace("@id/", "@+id/")
    if not values:
        return re.sub(r'\s+android:(\w+)="[^"]*"', fix_attr, text)
    text = re.sub(r"<(macro|overlayable|staging-public-group)\b.*?(/>|</\1>)", "", text, flags=re.S)
    id_decl = r'<(?:id\s+name="(\w+)"|item\s+type="id"\s+name="(\w+)"|item\s+name="(\w+)"\s+type="id")\s*(?:/>|>\s*</(?:id|item)>)'
    ids.update("".join(m) for m in re.findall(id_decl, text))
    text = re.sub(id_decl, "", text)
    text = re.sub(r'<dimen (name="[^"]*")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', text)

    def styleable_attr(m):
        name = m.group(1)
        if name in known:
            return '<attr name="android:%s"/>' % name
        missing.add(name)
        return '<attr name="android_%s"/>' % name
    text = re.sub(r'<attr\b[^>]*?name="android:(\w+)"[^>]*?(/>|>.*?</attr>)', styleable_attr, text, flags=re.S)
    return re.sub(r'<item\s+name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: "" if m.group(1) not in known else m.group(0), text)


def api(folder):
    return max([int(q[1:]) for q in folder.split("-")[1:] if re.fullmatch(r"v\d+", q)] or [0])


def unpack(z, classes):
    for jar in [n for n in z.namelist() if n == "classes.jar" or re.fullmatch(r"libs/[^/]+\.jar", n)]:
        with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
            for n in j.namelist():
                if not n.endswith("/") and not n.startswith("META-INF/MANIFEST") and not n.endswith((".SF", ".RSA")):
                    j.extract(n, classes)


test_aars, aars = os.path.join(work, "test-aars"), os.path.join(work, "aars")
for aar in sorted(set(os.listdir(test_aars)) - set(os.listdir(aars))):
    with zipfile.ZipFile(os.path.join(test_aars, aar)) as z:
        unpack(z, os.path.join(work, "test-classes"))

symbols, res_dirs = {}, []  # package -> "kind type name" of the R fields its classes read
for aar in sorted(os.listdir(aars)):
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        names = z.namelist()
        unpack(z, os.path.join(work, "classes"))
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if "R.txt" in names:
            symbols.setdefault(package, set()).update(re.findall(r"^(int(?:\[\])? \w+ \w+)", z.read("R.txt").decode(), re.M))
        res = [n for n in names if n.startswith("res/") and not n.endswith("/") and api(n.split("/")[1]) < 30]
        if not res:
            continue
        macros = {}
        for n in res:
            if n.startswith("res/values") and n.endswith(".xml"):
                macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', z.read(n).decode("utf-8")))
        out = os.path.join(work, "aar-res", aar[:-4])
        for n in res:
            path = os.path.join(out, n[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(n)
            if n.endswith(".xml"):
                data = rewrite(data.decode("utf-8"), n.startswith("res/values"), macros).encode("utf-8")
            with open(path, "wb") as f:
                f.write(data)
        res_dirs.append(out)

# the first resource folder: the AARs' ids and local stand-ins for framework attributes API 29 lacks
base = os.path.join(work, "aar-res", "_base", "values")
os.makedirs(base, exist_ok=True)
with open(os.path.join(base, "values.xml"), "w") as f:
    f.write("<resources>\n%s%s</resources>\n" % (
        "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)),
        "".join('  <attr name="android_%s" format="float|reference|color|dimension|integer|boolean|string"/>\n' % a
                for a in sorted(missing))))

gen = os.path.join(work, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-J", gen,
       "--output-text-symbols", work, "-M", "src/main/AndroidManifest.xml",
       "-S", os.path.dirname(base), "-S", "src/main/res"]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-I", framework, "-F", os.path.join(work, "resources.ap_")]
run = subprocess.run(cmd, capture_output=True, text=True)
print("\n".join(l for l in (run.stdout + run.stderr).splitlines() if "nothing matches overlay" not in l))
if run.returncode:
    sys.exit(run.returncode)

# each AAR package's R: the fields its R.txt names, with the values of the app's table
values = {}
for line in open(os.path.join(work, "R.txt")):
    kind, type_, name, value = line.rstrip("\n").split(" ", 3)
    values.setdefault(type_, {})[name] = (kind, value)
for package, wanted in symbols.items():
    if package == "com.dalnoro.apps" or not wanted:
        continue
    body = []
    for type_ in sorted({w.split()[1] for w in wanted}):
        # a field of a resource that was dropped (API 30+ folders, newer versions) is 0 or empty
        fields = [(n, values.get(type_, {}).get(n, ("int[]", "{ }") if "[]" in k else ("int", "0")))
                  for k, n in sorted((w.split()[0], w.split()[2]) for w in wanted if w.split()[1] == type_)]
        body.append("  public static final class %s {\n%s  }\n" % (type_, "".join(
            "    public static final %s %s = %s;\n" % (k, n, v) for n, (k, v) in fields)))
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, "".join(body)))
