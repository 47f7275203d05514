#!/usr/bin/env python3
"""Build step (generate-sources): makes the AARs usable by javac and Robolectric.

1. Jetifier rewrites android.support references of every AAR to androidx.
2. Each AAR's classes.jar and libs/*.jar are unpacked into target/classes (test-only AARs, in
   target/aars-test, into target/test-classes); its res/ and manifest package are collected.
3. Debian's aapt compiles src/main/res with the AARs' res into one resource table: the R classes of
   the app, its three other code packages and every library, and the resources apk (with assets).
4. Robolectric's test_config.properties points at the manifest and that apk.
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
jetified = os.path.join(target, 'aars-jetified')
res_root = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')
APP_PACKAGES = ['com.daldemex.dearcoachbicycle', 'com.daldemex.dearcoachindoor', 'com.daldemex.libbase']
# Stand-ins in stubs/ that read their own attributes, as their libraries do through their R.
STUB_PACKAGES = ['com.haibin.calendarview']


def jetify():
    stamp = os.path.join(jetified, '.done')
    names = sorted(os.listdir(aars))
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
        return False
    shutil.rmtree(jetified, ignore_errors=True)
    cp = os.pathsep.join(glob.glob(os.path.join(target, 'jetifier', '*.jar')))
    subprocess.run(['java', '-cp', cp, os.path.join(base, 'tools', 'Jetify.java'), aars, jetified], check=True)
    open(stamp, 'w').write('\n'.join(names))
    return True


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith('.class') and not name.startswith('META-INF/'):
                jar.extract(name, dest)


def unpack(name):
    """Unpacks one AAR; returns its manifest package and its res folder (None without resources)."""
    with zipfile.ZipFile(os.path.join(jetified, name)) as aar:
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')
                                          and not entry.endswith('r-classes.jar')):
                unpack_jar(io.BytesIO(aar.read(entry)), classes)
        package = re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode()).group(1)
        res = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
        if not res:
            return package, None
        out = os.path.join(res_root, name[:-4])
        shutil.rmtree(out, ignore_errors=True)
        for entry in res:
            aar.extract(entry, out)
    # constraintlayout redefines android:* attrs with a format, which aapt v1 rejects.
    for values in glob.glob(os.path.join(out, 'res', 'values*', '*.xml')):
        text = open(values, encoding='utf-8').read()
        fixed = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
        fixed = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', fixed)
        if fixed != text:
            open(values, 'w', encoding='utf-8').write(fixed)
    return package, os.path.join(out, 'res')


def main():
    fresh = jetify()
    packages, res_dirs = [], []
    for name in sorted(os.listdir(jetified)):
        if not name.endswith('.aar'):
            continue
        if fresh or not os.path.exists(os.path.join(res_root, name[:-4], 'package')):
            package, res = unpack(name)
            os.makedirs(os.path.join(res_root, name[:-4]), exist_ok=True)
            open(os.path.join(res_root, name[:-4], 'package'), 'w').write(package)
        package = open(os.path.join(res_root, name[:-4], 'package')).read()
        res = os.path.join(res_root, name[:-4], 'res')
        if package not in packages:
            packages.append(package)
        if os.path.isdir(res):
            res_dirs.append(res)

    # Test-only AARs (androidx.test): their classes go on the test class path.
    for aar in glob.glob(os.path.join(target, 'aars-test', '*.aar')):
        with zipfile.ZipFile(aar) as zipped:
            unpack_jar(io.BytesIO(zipped.read('classes.jar')), test_classes)

    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages + APP_PACKAGES + STUB_PACKAGES), '-J', gen, '-F', apk]
    subprocess.run(cmd, check=True)
    # The first commit holds its own copy of the Manifest class that aapt writes for <permission>.
    generated_manifest = os.path.join(gen, 'com', 'daldemex', 'dearcoach', 'Manifest.java')
    if os.path.exists(generated_manifest):
        os.remove(generated_manifest)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                  % (manifest, apk, 'com.daldemex.dearcoach'))


main()
