#!/usr/bin/env python3
"""Links every file of src/main/java that build/out-of-build.txt does not name into <dest>, the source
folder that kotlinc and javac read. A line of the list is a file or folder path (from the repo root),
optionally followed by '# reason'; lines starting with '#' are headings or comments.

usage: sources.py <repo root> <dest>
"""
import os, shutil, sys

root, dest = sys.argv[1], sys.argv[2]
out = set()
for line in open(os.path.join(root, 'build', 'out-of-build.txt'), encoding='utf-8'):
    p = line.split('#', 1)[0].strip()
    if p:
        out.add(p.rstrip('/'))


def excluded(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in out for i in range(1, len(parts) + 1))


shutil.rmtree(dest, ignore_errors=True)
src = os.path.join(root, 'src', 'main', 'java')
n = m = 0
for d, _, files in os.walk(src):
    for f in files:
        full = os.path.join(d, f)
        rel = os.path.relpath(full, root)
        if excluded(rel):
            m += 1
            continue
        target = os.path.join(dest, os.path.relpath(full, src))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        os.symlink(os.path.abspath(full), target)
        n += 1
print(f'sources.py: {n} files in the build, {m} still out (build/out-of-build.txt)')
