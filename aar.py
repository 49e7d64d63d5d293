# Maven keeps AARs off the class path: fetch the AndroidX POMs' dependencies into ~/.m2, unpack
# their classes into target/classes and build resources and R with Debian's aapt.
import glob, os, re, subprocess as sp, zipfile
todo = ['androidx.compose.material3:material3-android:1.3.1', 'androidx.activity:activity-compose:1.9.3',
        'androidx.lifecycle:lifecycle-viewmodel-compose-android:2.8.7', 'androidx.datastore:datastore-preferences:1.1.1',
        'androidx.collection:collection:1.4.4', 'androidx.collection:collection-ktx:1.4.4',
        'androidx.compose.ui:ui-test-junit4-android:1.7.6']
key = lambda v: [int(n) for n in re.findall(r'\d+', v)]

def get(ga, ext):
  g, a = ga.split(':')
  f = os.path.expanduser(f"~/.m2/repository/{g.replace('.', '/')}/{a}/{want[ga]}/{a}-{want[ga]}.{ext}")
  if not os.path.exists(f):
    sp.run(['mvn', '-q', 'dependency:get', f'-Dartifact={ga}:{want[ga]}:{ext}', '-Dtransitive=false'], check=True)
  return f

want = {}
while todo:
  g, a, v = todo.pop().split(':')
  ga = g + ':' + a
  if g == 'org.jetbrains.kotlin' or '$' in v or ga in want and key(want[ga]) >= key(v):
    continue
  want[ga] = v
  x = re.sub(r'(?s)<(dependencyManagement|build|profiles|exclusions)>.*?</\1>', '', open(get(ga, 'pom')).read())
  for d in re.findall(r'(?s)<dependency>(.*?)</dependency>', x):
    t = lambda n: (re.findall(f'<{n}>(.*?)</{n}>', d) or [''])[0].strip()
    if t('scope') in ('', 'compile', 'runtime'):
      todo.append(f"{t('groupId')}:{t('artifactId')}:{t('version').strip('[]').split(',')[0]}")

res, pkgs = [], []
for ga in want:
  if ga + '-android' in want:
    continue
  f = get(ga, 'aar' if '<packaging>aar</packaging>' in open(get(ga, 'pom')).read() else 'jar')
  z = zipfile.ZipFile(f)
  if f.endswith('.aar'):
    d = 'target/aar/' + ga
    z.extractall(d)
    z = zipfile.ZipFile(d + '/classes.jar')
    for x in glob.glob(d + '/res/values/values.xml'):
      s = open(x).read().replace('<id ', '<item type="id" ').replace('<attr name="android:lStar"/>', '')
      open(x, 'w').write(s)
    if glob.glob(d + '/res/*'):
      res += ['-S', d + '/res']
      pkgs.append(re.search(r'package="(.*?)"', open(d + '/AndroidManifest.xml').read())[1])
  for n in z.namelist():
    if not n.endswith('/'):
      o = 'target/classes/' + n
      os.makedirs(os.path.dirname(o), exist_ok=True)
      svc = n.startswith('META-INF/services/')  # appended: two jars register the same services
      open(o, 'ab' if svc else 'wb').write(z.read(n) + b'\n' * svc)

os.makedirs('target/r', exist_ok=True)
sp.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res',
        *res, '--extra-packages', ':'.join(pkgs), '-I', '/usr/share/android-framework-res/framework-res.apk',
        '-J', 'target/r', '-F', 'target/resources.ap_'], check=True)
os.remove('target/r/dev/galvotix/customtiles/R.java')
sp.run(['javac', '-d', 'target/classes', *glob.glob('target/r/**/*.java', recursive=True)], check=True)
