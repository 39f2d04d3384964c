#!/usr/bin/env python3
"""Remakes the lists of build/excluded/: compiles the tree and puts every file of src/main/java that
has an error on its part's list, then again, until the rest compiles. Start from lists that hold
only the lines with their own reason (`path  # reason`).
Usage: python3 build/exclusions.py [REPO] [MAX_ROUNDS]"""
import os, re, subprocess, sys, time
repo = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "."); rounds = int(sys.argv[2]) if len(sys.argv) > 2 else 30
src = os.path.join(repo, "src/main/java")
bsrc = os.path.join(repo, "target/build-src/")
lists = os.path.join(repo, "build/excluded")
def area_of(p):
    s = p.split("/")
    if p.startswith("com/lenovo/club/app/"):
        a = s[4]
        if a == "databinding": return "databinding"
        if a == "page":
            b = s[5] if len(s) > 6 else ""
            if b in ("mall","goods","shopcart","mallweb"): return "mall"
            if b in ("user","extendfunc","customize","search","tagphoto"): return "user"
            return "community"
        if a in ("service","core","network","bean","api","net"): return "data"
        if a in ("widget","util","common","placeholder","viewmodel","zxing"): return "widgets"
        if a == "start" or len(s) == 5: return "start"
        return "rest"
    if p.startswith("com/lenovo/club/"): return "data"
    if p.startswith("play/club/"): return "user"
    if p.startswith(("com/rockerhieu","com/lenovo/pickerview","com/lenovo/lsf","com/lenovo/safeenv","com/lenovo/sncode","com/yalantis")): return "widgets"
    if p.startswith(("com/k2fsa","com/ixtavik","tv/ixtavik")): return "rest"
    return "data"
KT = re.compile(r"^\[ERROR\] (\S+?\.kt): \(\d+, \d+\) ")
JV = re.compile(r"^\[ERROR\] (\S+?\.java):\[\d+,\d+\] ")
def excluded():
    out = set()
    for n in os.listdir(lists):
        for line in open(os.path.join(lists, n)):
            line = line.split("#")[0].strip()
            if line: out.add(line)
    return out
for r in range(rounds):
    t = time.time()
    res = subprocess.run(["mvn", "-B", "-ntp", "compile"], cwd=repo, capture_output=True, text=True)
    log = res.stdout + res.stderr
    with open(os.path.join(repo, "target", "exclusions-round%d.log" % r), "w") as fh:
        fh.write(log)
    bad = set()
    for line in log.split("\n"):
        m = KT.match(line) or JV.match(line)
        if m and m.group(1).startswith(bsrc):
            bad.add(m.group(1)[len(bsrc):])
        m = re.match(r"^\[ERROR\]\s+class ([\w.]+), unresolved supertypes", line)
        if m:
            parts = m.group(1).split(".")
            for i in range(len(parts), 0, -1):
                for ext in (".java", ".kt"):
                    cand = "/".join(parts[:i]) + ext
                    if os.path.exists(os.path.join(src, cand)):
                        bad.add(cand)
    first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], cwd=repo, capture_output=True, text=True).stdout.split()[0]
    tracked = set(p[len("src/main/java/"):] for p in subprocess.run(["git", "ls-tree", "-r", "--name-only", first, "src/main/java"], cwd=repo, capture_output=True, text=True).stdout.split())
    badsrc = sorted(b for b in bad if b in tracked or os.path.exists(os.path.join(src, b)))
    other = sorted(b for b in bad if b not in badsrc)
    print("round %d: rc=%d, %d files with errors (%d outside src/main/java: %s) in %.0fs" % (r, res.returncode, len(bad), len(other), other[:5], time.time() - t), flush=True)
    if res.returncode == 0:
        break
    if not badsrc:
        print("errors outside src/main/java; stop", flush=True); break
    by = {}
    for b in badsrc: by.setdefault(area_of(b), []).append(b)
    for a, files in by.items():
        with open(os.path.join(lists, a + ".txt"), "a") as fh:
            fh.write("\n".join(files) + "\n")
