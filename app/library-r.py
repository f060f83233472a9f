#!/usr/bin/env python3
"""Writes each library package's R class, as the Android build does: the names of that AAR's R.txt with the
final ids of aapt's R.txt (where android:lStar is first put back into ColorStateListItem).
Usage: library-r.py <aapt R.txt> <aar-list.txt> <output dir>"""
import os, re, sys

LSTAR = 0x01010647  # android.R.attr.lStar


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def put_back_lstar(symbols):
    key = ("styleable", "ColorStateListItem")
    if ("styleable", "ColorStateListItem_lStar") not in symbols or ("styleable", "ColorStateListItem_android_lStar") in symbols:
        return
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", symbols[key][1])]
    at = sum(1 for v in ids if v < LSTAR)
    ids.insert(at, LSTAR)
    symbols[key] = ("int[]", "{ " + ", ".join("0x%08x" % v for v in ids) + " }")
    for (kind, name), (type_, value) in list(symbols.items()):
        if kind == "styleable" and name.startswith("ColorStateListItem_") and int(value) >= at:
            symbols[(kind, name)] = (type_, str(int(value) + 1))
    symbols[("styleable", "ColorStateListItem_android_lStar")] = ("int", str(at))


final = read_symbols(sys.argv[1])
put_back_lstar(final)
packages = {}
for aar in open(sys.argv[2]).read().split():
    manifest, r_txt = os.path.join(aar, "AndroidManifest.xml"), os.path.join(aar, "R.txt")
    if not os.path.isfile(r_txt) or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    names = packages.setdefault(package, set())
    names.update(k for k in read_symbols(r_txt) if k in final)
for package, names in packages.items():
    if not names or package == "com.jalvivex.mealreminder":
        continue
    kinds = sorted({kind for kind, _ in names})
    out = ["package %s;\n\npublic final class R {" % package]
    for kind in kinds:
        out.append("  public static final class %s {" % kind)
        for k in sorted(n for n in names if n[0] == kind):
            type_, value = final[k]
            out.append("    public static %s %s = %s;" % (type_, k[1], value))
        out.append("  }")
    out.append("}\n")
    folder = os.path.join(sys.argv[3], *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(out))
