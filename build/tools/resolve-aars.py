#!/usr/bin/env python3
"""Resolve the transitive closure of Android (AAR) Maven coordinates the way
Gradle would (highest requested version wins, [x] ranges read as x), using only
POM files fetched by Maven itself, and print a flat <dependency> list with
<type>aar</type> where the POM's packaging is aar, each with exclusions of '*'
so that Maven does no transitive resolution of its own.

usage: resolve-aars.py [--only main|test] [--stop g[:a]]... [--align group]... g:a:v... [--test g:a:v]...
  --only  : print only the main (or only the test-only) part, without <scope>, for android-libs/android-test-libs
  --stop  : do not follow this group (or g:a), e.g. org.jetbrains.kotlin (declared by hand)
  --align : put every artifact of this group on its highest version (Gradle constraints)
  --test  : root needed by tests only; artifacts reachable only from such roots get <scope>test</scope>
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((1, int(p), ''))
        else: out.append((0, 0, p))   # qualifiers (alpha, rc) sort below numbers
    return out

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in missing)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
        f'<dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-3000:]); sys.exit('pom fetch failed')

def read(g, a, v):
    fetch([(g, a, v)])
    root = ET.parse(pom_path(g, a, v)).getroot()
    t = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
    packaging = t(root, 'packaging') or 'jar'
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
        ver = (t(d, 'version') or '').strip('[]()')
        if ',' in ver: ver = ver.split(',')[0]
        deps.append((t(d, 'groupId'), t(d, 'artifactId'), ver, scope))
    return packaging, deps

def main():
    args = sys.argv[1:]; only = None; stops = []; aligns = []; testroots = set(); roots = []
    while args:
        x = args.pop(0)
        if x == '--only': only = args.pop(0)      # main | test
        elif x == '--stop': stops.append(args.pop(0))
        elif x == '--test':   # a root needed by tests only
            g, a, v = args.pop(0).split(':'); roots.append((g, a, v)); testroots.add((g, a))
        elif x == '--align': aligns.append(args.pop(0))
        else: roots.append(tuple(x.split(':')))
    stopped = lambda g, a: any(s == g or s == f'{g}:{a}' for s in stops)
    sel = {(g, a): v for g, a, v in roots}
    while True:
        req = {}; seen = set(); frontier = [(g, a) for g, a, _ in roots]; info = {}
        while frontier:
            fetch([(g, a, sel[(g, a)]) for g, a in frontier if (g, a) not in seen])
            nxt = []
            for ga in frontier:
                if ga in seen: continue
                seen.add(ga)
                pk, deps = read(ga[0], ga[1], sel[ga]); info[ga] = pk
                for g, a, v, _ in deps:
                    if stopped(g, a): continue
                    k = (g, a)
                    if not v: continue
                    if k not in req or vkey(v) > vkey(req[k]): req[k] = v
                    if k not in sel or vkey(v) > vkey(sel[k]): sel[k] = v
                    nxt.append(k)
            frontier = nxt
        # Gradle-module-metadata 'constraints' keep androidx groups (e.g. androidx.lifecycle) on one
        # version; POMs don't carry them, so align the named groups by hand.
        changed = False
        for grp in aligns:
            ks = [k for k in sel if k[0] == grp]
            if not ks: continue
            top = max((sel[k] for k in ks), key=vkey)
            for k in ks:
                if sel[k] != top: sel[k] = top; changed = True
        if not changed and all(vkey(sel[k]) >= vkey(v) for k, v in req.items()) and seen >= set(req): break
    main = set(); frontier = [(g, a) for g, a, _ in roots if (g, a) not in testroots]
    while frontier:
        ga = frontier.pop()
        if ga in main: continue
        main.add(ga)
        frontier += [(g, a) for g, a, v, _ in read(ga[0], ga[1], sel[ga])[1] if not stopped(g, a) and v]
    for (g, a) in sorted(seen):
        scope = 'compile' if (g, a) in main else 'test'
        pk = info[(g, a)]; v = sel[(g, a)]
        typ = '<type>aar</type>' if pk == 'aar' else ''
        if only == 'main' and scope == 'test' or only == 'test' and scope == 'compile': continue
        sc = '<scope>test</scope>' if scope == 'test' and not only else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{sc}'
              '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

main()
