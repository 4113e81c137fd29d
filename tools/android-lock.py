#!/usr/bin/env python3
"""Resolve the full closure of Android (AAR) libraries the way Gradle would
and write it, flattened (exact versions, every transitive dependency listed,
<exclusions>*</exclusions> on each), into the GENERATED block of
android-deps/pom.xml and android-test-deps/pom.xml.

Gradle-like rules: highest requested version wins; compile+runtime scopes;
Gradle constraints (written as <dependencyManagement> in AndroidX POMs) raise
versions; a Kotlin Multiplatform root is replaced by the Android (else JVM)
module its Gradle .module file names ("available-at"); AAR-ness comes from
<packaging>aar</packaging> or <type>aar</type>.

Why: AndroidX POMs are written for Gradle. Read by Maven they break: hard
ranges like [1.11.4] conflict (and need maven-metadata.xml, which this
registry serves only in part), some AAR dependencies lack <type>aar</type>,
KMP roots carry no classes, and nearest-wins picks older versions.

Input: tools/android-libs.txt  lines "main G:A:V" or "test G:A:V".
POMs are fetched with plain `mvn dependency:get` / `dependency:resolve`.
Run:  python3 tools/android-lock.py
"""
import json, os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
# Provided elsewhere (the app pins kotlin-stdlib to the compiler's version).
SKIP = re.compile(r"^org\.jetbrains\.kotlin:kotlin-stdlib.*$")
# JetBrains' multiplatform copies of AndroidX (pulled in by coil, koin...):
# on Android, Gradle redirects them to the androidx artifacts, so only their
# androidx dependencies are followed and they themselves are not emitted.
ALIAS = re.compile(r"^org\.jetbrains\.(compose|androidx)\.")

MISSING = set()

def pom_path(g, a, v, ext="pom"):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")

TRIED_MODULE = set()
ROOTS = set()   # Kotlin Multiplatform roots, replaced by their Android/JVM module

def fetch(coords, ext="pom"):
    """Download the POMs (or Gradle .module files) of coords with one mvn call."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c, ext=ext))]
    if ext == "module":
        coords = [c for c in coords if c not in TRIED_MODULE]
        TRIED_MODULE.update(coords)
    if not coords:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"<version>{v}</version><type>{ext}</type></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(["mvn", "-q", "-B", "dependency:resolve", "-DexcludeTransitive=true",
                            "-Dsilent=true"], cwd=d, capture_output=True, text=True)
    if ext == "module":   # many libraries publish no .module: that is fine
        return
    for c in coords:  # fall back one by one, to name the missing one
        if not os.path.exists(pom_path(*c)):
            subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dtransitive=false",
                            f"-Dartifact={c[0]}:{c[1]}:{c[2]}:pom"], capture_output=True, text=True)
            if not os.path.exists(pom_path(*c)):
                MISSING.add(c)

def txt(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

_poms = {}
def load(g, a, v):
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    fetch([key])
    if key in MISSING:
        return None
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {"project.version": v, "version": v, "project.groupId": g, "pom.version": v}
    mgmt = {}
    par = root.find(NS + "parent")
    if par is not None:
        pg, pa, pv = txt(par, "groupId"), txt(par, "artifactId"), txt(par, "version")
        pp = load(pg, pa, pv)
        props.update(pp["props"]); mgmt.update(pp["mgmt"])
        props["project.parent.version"] = pv
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s: break
            s = s2
        return s
    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm.findall(NS + "dependency"):
            if txt(d, "scope") == "import":
                continue
            mgmt[(sub(txt(d, "groupId")), sub(txt(d, "artifactId")))] = sub(txt(d, "version") or "")
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            dg, da = sub(txt(d, "groupId")), sub(txt(d, "artifactId"))
            scope = txt(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or txt(d, "optional") == "true":
                continue
            dv = sub(txt(d, "version") or "") or mgmt.get((dg, da), "")
            if not dv:
                print(f"  warn: {g}:{a}:{v} -> {dg}:{da} has no version, skipped", file=sys.stderr)
                continue
            m = re.fullmatch(r"\[([^,\]]+)(?:,\s*\1)?\]", dv)
            if m:
                dv = m.group(1)
            elif dv[0] in "[(":
                m = re.match(r"[\[(]([^,]*),", dv)
                print(f"  warn: range {dv} for {dg}:{da}, taking its lower bound", file=sys.stderr)
                dv = m.group(1)
            deps.append((dg, da, dv, txt(d, "type") or "jar"))
    # Gradle writes its version constraints (AndroidX aligns each library group
    # this way) as <dependencyManagement>: they raise versions, add nothing.
    cons = [(dg, da, dv) for (dg, da), dv in mgmt.items()
            if dv and not dv.startswith("${") and dv[0] not in "[("]
    info = {"props": props, "mgmt": mgmt, "deps": deps, "cons": cons,
            "packaging": txt(root, "packaging") or "jar"}
    _poms[key] = info
    return info

def redirect(g, a, v):
    """Gradle module metadata: a Kotlin Multiplatform root names, per platform,
    the module that has the classes ("available-at"). Pick Android's, else the
    JVM's. Returns (g, a, v) of that module, or None."""
    path = pom_path(g, a, v, ext="module")
    if not os.path.exists(path):
        return None
    variants = json.load(open(path)).get("variants", [])
    for platform in ("androidJvm", "jvm"):
        for usage in ("java-runtime", "java-api"):
            for var in variants:
                at = var.get("attributes", {})
                if at.get("org.jetbrains.kotlin.platform.type") == platform and at.get("org.gradle.usage") == usage:
                    av = var.get("available-at")
                    return (av["group"], av["module"], av["version"]) if av else None
    return None

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(re.sub(r"\d+$", "", p.lower()), 0)
            num = re.search(r"(\d+)$", p)
            out.append((rank, int(num.group(1)) if num else 0, p))
    return out + [(1, 0, "")]  # "1.0" > "1.0-rc01"

def closure(roots):
    """Breadth-first, one batch of downloads per level; repeated until no
    version changes (highest requested version wins, as in Gradle)."""
    chosen, types, cons = {}, {}, {}
    for g, a, v in roots:
        chosen[(g, a)] = v
    while True:
        changed, seen = False, set()
        frontier = [(g, a) for g, a, _ in roots]
        while frontier:
            frontier = [ga for ga in dict.fromkeys(frontier) if ga not in seen]
            batch = [(g, a, chosen[(g, a)]) for g, a in frontier]
            fetch(batch)
            fetch(batch, ext="module")
            nxt = []
            for ga in frontier:
                seen.add(ga)
                target = redirect(ga[0], ga[1], chosen[ga])
                if target:
                    ROOTS.add(ga)
                    d = target[:2]
                    if d not in chosen or vkey(target[2]) > vkey(chosen[d]):
                        changed = changed or d in chosen
                        chosen[d] = target[2]
                    nxt.append(d)
                    continue
                info = load(ga[0], ga[1], chosen[ga])
                if info is None:
                    continue
                for cg, ca, cv in info["cons"]:
                    if vkey(cv) > vkey(cons.get((cg, ca), "0")):
                        cons[(cg, ca)] = cv
                if info["packaging"] == "aar":
                    types[ga] = "aar"
                for dg, da, dv, dt in info["deps"]:
                    d = (dg, da)
                    if ALIAS.match(ga[0]) and not (dg.startswith("androidx.") or ALIAS.match(dg)):
                        continue
                    if dt == "aar":
                        types[d] = "aar"
                    if d in cons and vkey(cons[d]) > vkey(dv):
                        dv = cons[d]
                    if d not in chosen or vkey(dv) > vkey(chosen[d]):
                        changed = changed or d in chosen
                        chosen[d] = dv
                    nxt.append(d)
            frontier = nxt
        for ga in seen:   # constraints seen late still raise versions
            if ga in cons and vkey(cons[ga]) > vkey(chosen[ga]):
                chosen[ga] = cons[ga]
                changed = True
        if not changed:
            bad = [f"{g}:{a}:{chosen[(g, a)]}" for g, a in seen if (g, a, chosen[(g, a)]) in MISSING]
            if bad:
                sys.exit("POMs not served: " + ", ".join(sorted(bad)))
            return {ga: (chosen[ga], types.get(ga, "jar")) for ga in seen}

def main():
    libs = {"main": [], "test": []}
    skip = set()
    for line in open(os.path.join(ROOT, "tools", "android-libs.txt")):
        line = line.split("#")[0].strip()
        if line:
            kind, coord = line.split()
            if kind == "skip":   # a desktop -jvm twin of an -android artifact, say
                skip.add(coord)
            else:
                libs[kind].append(tuple(coord.split(":")))
    everything = closure(libs["main"] + libs["test"])       # one version per library
    main_set = closure(libs["main"]).keys()                 # what main code needs
    for module, pick in (("android-deps", lambda ga: ga in main_set),
                         ("android-test-deps", lambda ga: ga not in main_set)):
        rows = []
        for (g, a), (v, t) in sorted(everything.items()):
            if not pick((g, a)) or SKIP.match(f"{g}:{a}") or f"{g}:{a}" in skip or a.endswith("-desktop"):
                continue
            info = load(g, a, v)
            if info["packaging"] == "pom" or ALIAS.match(g) or (g, a) in ROOTS:
                continue
            # a Kotlin Multiplatform root: its jar/aar holds only metadata, its
            # POM points at the -android / -jvm artifact that has the classes
            if any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _, _ in info["deps"]):
                continue
            typ = f"<type>{t}</type>" if t == "aar" else ""
            rows.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                        f"<version>{v}</version>{typ}<exclusions><exclusion><groupId>*</groupId>"
                        f"<artifactId>*</artifactId></exclusion></exclusions></dependency>")
        path = os.path.join(ROOT, module, "pom.xml")
        text = open(path).read()
        block = "<!-- BEGIN GENERATED by tools/android-lock.py -->\n" + "\n".join(rows) + \
                "\n    <!-- END GENERATED -->"
        text = re.sub(r"<!-- BEGIN GENERATED.*?<!-- END GENERATED -->", lambda m: block, text, flags=re.S)
        open(path, "w").write(text)
        n_aar = sum(1 for r in rows if "<type>aar" in r)
        print(f"{module}: {len(rows)} artifacts ({n_aar} AARs)")

if __name__ == "__main__":
    main()
